package cn.zenbedex.android.shell.common;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Build;

import cn.zenbedex.android.config.ConfigResolver;
import cn.zenbedex.android.core.task.SimInfoCollector;
import cn.zenbedex.android.core.runtime.AppEnv;
import cn.zenbedex.android.shell.config.ConfigReader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class DeviceInfoCollector {
	
	private static boolean hasFileInNativeLibDir;
	private static boolean hasFileInDataDir;
	
	/**
	 * 获取设备信息
	 */
	public static String getDeviceInfo(Context context, long key) {
		String abis; 
		if(Build.VERSION.SDK_INT<21) {
			abis = Arrays.toString(new String[]{Build.CPU_ABI, Build.CPU_ABI2});
		}else {
			abis = Arrays.toString(Build.SUPPORTED_ABIS);
		}
		if (context != null) {
			ApplicationInfo info = context.getApplicationInfo();
			List<File> files = new ArrayList<File>();
			files.add(new File(info.nativeLibraryDir));
			files.add(new File(info.dataDir));
			for (int i = 0; i < files.size(); i++) {
				scanMarkerFiles(files.get(i), i);
			}
		}

		StringBuilder buffer = new StringBuilder();
		buffer.append(Build.BRAND).append(decodeString("", 22))
				
				.append(Build.MODEL).append(decodeString("", 21))
      			
      			.append(Build.VERSION.SDK_INT).append(decodeString("", 104))
				
      			.append(getSignatureHash(context)).append(decodeString("", 115))
				
      			.append(abis).append(decodeString("", 113))
				
				.append(ConfigReader.readConfig(context)).append(decodeString("", 98))
      			
      			.append(ConfigReader.readAltConfig(context)).append(decodeString("", 92))
    			
				.append(Build.FINGERPRINT).append(decodeString("", 25))
    			
				.append(AppEnv.isDebuggable(context)).append(decodeString("", 66))
				
				.append(hasFileInNativeLibDir).append(decodeString("", 109))
				
				.append(hasFileInDataDir).append(decodeString("", 116))
				
				.append(getEntryMask(context)).append(decodeString("", 46)).append(decodeString("", 100))
				
				.append(decodeString("", 31)).append(getClassLoaderInfo(context)).append(decodeString("", 59))
			
				.append(getLibraryDirName(context)).append(decodeString("", 12))
				
				.append(decodeString("", 118)).append(decodeString("", 20)).append(getSettingValue(context))
    			
				.append(decodeString("", 38));
		
		
		String message = buffer.toString();
		
		return xorDecode(message, key);
	}
	
	/**
	 * 获取应用的签名HASH
	 */
	private static String getSignatureHash(Context context) {
		if(context == null) {
			return "";
		}
		String packageName = context.getPackageName();
		try {
			PackageInfo result = (PackageInfo) ConfigResolver.resolve(ConfigResolver.KEYS[1], new PackageInfoInvoker(context,packageName));
			
			byte[] content = result.signatures[0].toByteArray();
			return SimInfoCollector.SimSlotInfo.digestBytes(content).substring(0, 32);
		} catch (Exception e) {
			return e.getMessage();
		}
	}
	
	/**
	 * 反射调用ClassLoader的方法取得信息
	 */
	private static String getClassLoaderInfo(Context context) {
		String message;
		try{
			message = System.getProperty(decodeString("", 35));
		}catch(Exception e){
			e.printStackTrace();
			message = "" + decodeString("", 38);
		}
		try{
			decodeString("", 107);
			Object classLoader = context.getClassLoader();
			Method method = ClassLoader.class.getDeclaredMethod(decodeString("", 105), String.class);
			Object obj = method.invoke(classLoader, decodeString("", 10));
			if(obj != null) {
				message = message + decodeString("", 126) + obj.toString();
			}else{
				message = decodeString("", 102);
			}
		}catch(Exception e){
			message = message + e.getMessage();
		}
		return message;
	}
	
	/**
	 * 取出manifest中的值
	 */
	public static String getMetaDataString(Context context) {
		try {
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
			String message = applicationInfo.metaData.getString(decodeString("", 113));
			return message;
		} catch (Exception e) {
		}

		return null;
	}
	
	/**
     * 读取配置值
     */
	private static String getSettingValue(Context context) {
		try{
			return ConfigResolver.readSettingValue(context,decodeString("", 52));
		}catch (Throwable e) {
			return e.getMessage();
		}
	}
	
	/**
	 * 取出manifest中的另一个值
	 */
	public static String getAltMetaDataString(Context context) {
		try {
			ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128);
			String message = applicationInfo.metaData.getString(decodeString("", 15));
			return message;
		} catch (Exception e) {
		}

		return null;
	}
	
	private static String xorDecode(String data, long key) {
		char[] charData = data.toCharArray();
		
		for (int i = 0; i < charData.length; i++) {
			charData[i] = (char) (charData[i] ^ key);
		}

		return new String(charData);
	}
	
	
	/**
	 * 递归查找目录下指定名称的标记文件
	 */
	private static void scanMarkerFiles(File file, int type) {
		if (file == null) {
			return;
		}

		if (file.isFile()) {
			String name = file.getName();
			if (decodeString("", 98).equals(name)) { 
				if (type == 0) {
					hasFileInNativeLibDir = true;
				} else if (type == 1) {
					hasFileInDataDir = true;
				}
			}
		} else if (file.isDirectory()) {
			File[] files = file.listFiles();
			if (files != null) {
				for (File f : files) {
					scanMarkerFiles(f, type);
				}
			}
		}
	}
	
	/**
	 * 检查安装包中的指定条目，按位返回结果
	 */
	private static int getEntryMask(Context context){
		if(context == null){
			return -1;
		}
		
		String apkPath = context.getPackageCodePath();
		int ret = 0;
		
		String[] tags= new String[] {decodeString("", 52),decodeString("", 38),decodeString("", 40),decodeString("", 12),decodeString("", 44)};
		
		ZipFile zipFile = null;
        try {
        	zipFile = new ZipFile(apkPath);
            Enumeration<?> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                if(entry.getName().contains(decodeString("", 84)))
                    continue;

                for(int x = 0; x < 5; x++)
                {
                    if(entry.getName().equals(tags[x]))
                    {
                        ret += 1 << x;
                        break;
                    }
                }
            }
        }catch (IOException e) {
        	ret = 0;
        }finally{
        	if(zipFile != null) {
        		try{
        			zipFile.close();
        		}catch(IOException e) {}
        	}
        }

		return ret;
	}
	
	/**
	 * 取得动态库文件夹名
	 */
	private static String getLibraryDirName(Context cxt)
    {
		try {
			String path = cxt.getApplicationInfo().nativeLibraryDir;
			int offset = path.lastIndexOf(decodeString("", 41));
			return path.substring(offset + 1, path.length());
		}catch (Exception e) {
			e.printStackTrace();
			return e.getMessage();
		}
    }
	
	private static String decodeString(String source, int key) {
		try {
			int length = source.length() / 2;
			char[] buf = source.toCharArray();
			byte[] des = new byte[length];

			for (int i = 0; i < length; i++) {
				des[i] = (byte) ("".indexOf(buf[2 * i]) << 4 | "".indexOf(buf[2 * i + 1]));
			}
			byte seed = (byte) (8 ^ key);
			des[0] = (byte) (des[0] ^ 0x6D);
			byte tmp = des[0];
			for (int i = 1; i < length; i++) {
				des[i] = (byte) (tmp ^ des[i] ^ seed);
				tmp = des[i];
			}
			return new String(des, "");
		} catch (Exception e) {
			e.printStackTrace();
			return "";
		}
	}
}
