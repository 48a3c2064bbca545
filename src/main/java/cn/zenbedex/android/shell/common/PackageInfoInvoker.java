package cn.zenbedex.android.shell.common;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import cn.zenbedex.android.shell.inter.InvokeHandler;

/**
 * 获取应用的包信息的实现者
 *
 */
final class PackageInfoInvoker implements InvokeHandler {

	private Context context;
	private String packageName;

	PackageInfoInvoker(Context context, String packageName){
		this.context = context;
		this.packageName = packageName;
	}

	/**
	 * 获取应用的包信息
	 */
	private PackageInfo getPackageInfo5() {
		try {
			return context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public final Object invoke() {
		return getPackageInfo5();
	}
}
