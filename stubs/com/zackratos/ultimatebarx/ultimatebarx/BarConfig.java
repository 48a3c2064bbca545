// Stand-in for UltimateBarX's bar settings (not served): status-bar colour resource, light (dark
// icons) and fitWindow, as the app sets them (property or setter form).
package com.zackratos.ultimatebarx.ultimatebarx;

public class BarConfig {
    private boolean fitWindow;
    private boolean light;
    private int colorRes;

    public boolean getFitWindow() {
        return fitWindow;
    }

    public void setFitWindow(boolean fitWindow) {
        this.fitWindow = fitWindow;
    }

    public boolean getLight() {
        return light;
    }

    public boolean isLight() {
        return light;
    }

    public void setLight(boolean light) {
        this.light = light;
    }

    public int getColorRes() {
        return colorRes;
    }

    public void setColorRes(int colorRes) {
        this.colorRes = colorRes;
    }
}
