package cn.zenbedex.android.location.permission;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class PermissionUtil {

	public static boolean hasPermission(Context context, String permissionName) {
		int permResult = context.checkPermission(permissionName, Process.myPid(), Process.myUid());
		if (permResult == PackageManager.PERMISSION_GRANTED) {
			return true;
		}
		return false;
	}
}
