package cn.zenbedex.android.core.task;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;

import cn.zenbedex.android.config.PermissionUtils;

import java.util.concurrent.LinkedBlockingQueue;

public final class ServiceIdFetcher {

    static {
        decodeString(
                "",
                0);
        decodeString(
                "",
                122);
    }

    public static String fetchIdFromService(Context context) {
        if (context == null || Looper.getMainLooper() == Looper.myLooper()) {
            return "";
        }
        if (!PermissionUtils.hasPermission(context, decodeString(
                "",
                79)))
            return decodeString("", 75);

        BinderWaiter binderWaiter = new BinderWaiter((byte) 0);
        try {
            Intent intent = new Intent(decodeString(
                    "",
                    106));
            intent.setPackage(decodeString(
                    "",
                    124));
            if (context.bindService(intent, binderWaiter, 1)) {
                IdServiceProxy idServiceProxy = new IdServiceProxy(binderWaiter.takeBinder());
                if (!idServiceProxy.queryLimitStatus(true))
                    return idServiceProxy.readIdFromRemote();
                return decodeString("", 0);
            }
        } catch (Throwable th) {
        } finally {
            try {
                context.unbindService(binderWaiter);
            } catch (Throwable th) {
            }
        }
        return "";
    }

    private static String decodeString(String str, int xorOffset) {
        try {
            int len = str.length() / 2;
            char[] buf = str.toCharArray();
            byte[] result = new byte[len];
            for (int i1 = 0; i1 < len; i1++) {
                int i2 = i1 * 2;
                result[i1] = (byte) (("".indexOf(buf[i2]) << 4) | "".indexOf(buf[i2 + 1]));
            }
            byte xorKey = (byte) (xorOffset ^ 0x5e);
            result[0] = (byte) (result[0] ^ 0x60);
            byte prev = result[0];
            for (int i1 = 1; i1 < len; i1++) {
                result[i1] = (byte) (prev ^ result[i1] ^ xorKey);
                prev = result[i1];
            }
            return new String(result, "");
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    static final class BinderWaiter implements ServiceConnection {

        private boolean taken = false;
        private LinkedBlockingQueue binderQueue = new LinkedBlockingQueue(1);

        private BinderWaiter() {
        }

        BinderWaiter(byte mark) {
            this();
        }

        public final IBinder takeBinder() {
            if (!taken) {
                taken = true;
                try {
                    return (IBinder) binderQueue.take();
                } catch (Exception exception1) {
                    return null;
                }
            } else {
                return null;
            }
        }

        @Override
        public final void onServiceConnected(ComponentName name, IBinder service) {
            try {
                binderQueue.put(service);
            } catch (Exception exception) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName name) {
        }
    }

    static final class IdServiceProxy implements IInterface {

        private static String decodeString(String str, int xorOffset) {
            try {
                int i10 = 1;
                int len = str.length() / 2;
                char[] buf = str.toCharArray();
                byte[] result = new byte[len];
                for (int i1 = 0; i1 < len; i1++) {
                    int i2 = i1 * 2;
                    result[i1] = (byte) (("".indexOf(buf[i2]) << 4) | "".indexOf(buf[i2 + 1]));
                }
                byte xorKey = (byte) (xorOffset ^ 0x24);
                result[0] = (byte) (result[0] ^ 0x3f);
                byte prev = result[0];
                while (i10 < len) {
                    result[i10] = (byte) (prev ^ result[i10] ^ xorKey);
                    prev = result[i10++];
                }
                return new String(result, "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }

        private final IBinder binder;

        public IdServiceProxy(IBinder binder) {
            this.binder = binder;
        }

        @Override // android.os.IInterface
        public final IBinder asBinder() {
            return binder;
        }

        public final String readIdFromRemote() {
            if (binder == null) {
                return "";
            } else {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                String result;
                try {
                    data.writeInterfaceToken(decodeString(
                            "",
                            35));
                    binder.transact(1, data, reply, 0);
                    reply.readException();
                    result = reply.readString();
                } catch (Throwable th) {
                    result = "";
                } finally {
                    reply.recycle();
                    data.recycle();
                }
                return result;
            }
        }

        public final boolean queryLimitStatus(boolean forceReset) {
            boolean b = false;

            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                data.writeInterfaceToken(decodeString(
                        "",
                        12));
                data.writeInt(1);
                binder.transact(2, data, reply, 0);
                reply.readException();
                if (reply.readInt() != 0)
                    b = true;
            } catch (Throwable th) {
            } finally {
                reply.recycle();
                data.recycle();
            }
            return b;
        }
    }
}
