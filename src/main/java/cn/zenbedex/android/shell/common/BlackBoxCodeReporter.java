package cn.zenbedex.android.shell.common;

import android.text.TextUtils;

import cn.zenbedex.android.config.NetworkType;
import cn.zenbedex.android.shell.FMAgent;

public final class BlackBoxCodeReporter extends DetectionCodes {

    private String info;

    private String token;


    private BlackBoxCodeReporter(String info, String token) {

        this.info = info;
        this.token = token;
    }


    public static void reportResult(int code, String token) {

        if (FMAgent.mFMGetBlackBoxCodeCallback == null) {

            return;
        }

        if (TextUtils.isEmpty(token)) {

            return;
        }

        FMAgent.mFMGetBlackBoxCodeCallback.onResult(code, token);
    }

    public BlackBoxCodeReporter() {

    }


    public static void reportBlackBoxCodes(String info, String token) {

        try {
            if (FMAgent.mFMGetBlackBoxCodeCallback == null) {

                return;
            }

            NetworkType[] networkTypes = null;

            BlackBoxCodeReporter blackBoxCodeReporter = new BlackBoxCodeReporter(null, null);


            if (TextUtils.isEmpty(blackBoxCodeReporter.info) || TextUtils.isEmpty(blackBoxCodeReporter.token)) {

                blackBoxCodeReporter.info = readSavedInfo();
                blackBoxCodeReporter.token = readSavedToken();
            }


            info = blackBoxCodeReporter.info;
            token = blackBoxCodeReporter.token;


            if (TextUtils.isEmpty(info) || decodeString("", 121).equals(info) || TextUtils.isEmpty(token)) {


                return;
            }


            String _info = info.replace(decodeString("", 17), "").replace(decodeString("", 124), "");

            String[] infos = _info.split(decodeString("", 119));


            int length = infos.length;


            networkTypes = new NetworkType[length];


            int _code = -1;

            String _codeName = decodeString("", 125);


            for (int i = 0; i < infos.length; i++) {


                String _result = infos[i].trim();

                if (_result.equals(DetectionCodes.ItemCode.CODE_100.getValue())) {

                    _code = 100;


                    _codeName = decodeString("", 44);

                } else if (_result.equals(DetectionCodes.ItemCode.CODE_101.getValue())) {

                    _code = 101;


                    _codeName = decodeString("", 104);

                } else if (_result.equals(DetectionCodes.ItemCode.CODE_102.getValue())) {

                    _code = 102;

                    _codeName = decodeString("", 120);

                } else if (_result.equals(DetectionCodes.ItemCode.CODE_200_SHARED.getValue())) {

                    _code = 200;


                    _codeName = decodeString("", 59);
                } else if (_result.equals(DetectionCodes.ItemCode.CODE_200_SHARED_ALT.getValue())) {


                    _code = 200;


                    _codeName = decodeString("", 59);
                } else if (_result.equals(DetectionCodes.ItemCode.CODE_200_BASIC.getValue())) {

                    _code = 200;


                    _codeName = decodeString("", 35);

                } else if (_result.equals(DetectionCodes.ItemCode.CODE_200_EXTRA.getValue())) {

                    _code = 200;


                    _codeName = decodeString("", 33);
                } else if (_result.equals(DetectionCodes.ItemCode.CODE_201.getValue())) {

                    _code = 201;


                    _codeName = decodeString("", 51);
                } else if (_result.equals(DetectionCodes.ItemCode.CODE_202.getValue())) {

                    _code = 202;


                    _codeName = decodeString("", 10);
                } else if (_result.equals(DetectionCodes.ItemCode.CODE_203.getValue())) {
                    _code = 203;

                    _codeName = decodeString("", 107);
                } else if (_result.equals(DetectionCodes.ItemCode.CODE_301.getValue())) {

                    _code = 301;

                    _codeName = decodeString("", 106);
                } else if (_result.equals(DetectionCodes.ItemCode.CODE_400.getValue())) {
                    _code = 400;

                    _codeName = decodeString("", 39);
                }


                networkTypes[i] = new NetworkType(_code, _codeName);
            }


            if (networkTypes != null) {

                for (int j = 0; j < networkTypes.length; j++) {

                    FMAgent.mFMGetBlackBoxCodeCallback.onResult(networkTypes[j].type, networkTypes[j].name);
                }
            }
        } catch (Throwable t) {

        }
    }


    public static NetworkType toPrimaryResult(String primaryResult) {

        if (TextUtils.isEmpty(primaryResult)) {

            return null;
        }

        decodeString("", 58);

        String codeName = null;


        int _code = 200;

        if (primaryResult.equals(DetectionCodes.PrimaryCode.MAIN.getValue())) {


            codeName = decodeString("", 30);
        } else if (primaryResult.equals(DetectionCodes.PrimaryCode.ALTERNATE.getValue())) {

            codeName = decodeString("", 51);
        } else if (primaryResult.equals(DetectionCodes.PrimaryCode.EXTRA.getValue())) {


            codeName = decodeString("", 35);
        } else {

            _code = -1;
        }

        if (_code == -1) {


            codeName = decodeString("", 113);
        }

        NetworkType networkType = new NetworkType(_code, codeName);

        return networkType;
    }


    public static NetworkType toSecondaryResult(String secondaryResult) {

        if (TextUtils.isEmpty(secondaryResult)) {

            return null;
        }

        decodeString("", 13);

        String codeName = null;


        int _code = 200;

        if (secondaryResult.equals(DetectionCodes.SecondaryCode.MATCH.getValue())) {


            codeName = decodeString("", 25);
        } else if (secondaryResult.equals(DetectionCodes.AltSecondaryCode.ALT_MATCH.getValue())) {

            codeName = decodeString("", 54);
        } else {

            _code = -1;
        }

        if (_code == -1) {


            codeName = decodeString("", 114);
        }

        NetworkType networkType = new NetworkType(_code, codeName);

        return networkType;
    }

    private static String decodeString(String source, int key) {

        try {
            String value = "";
            int length = source.length() / 2;
            char[] buf = source.toCharArray();
            byte[] des = new byte[length];

            for (int i = 0; i < length; i++) {

                des[i] = (byte) (value.indexOf(buf[2 * i]) << 4 | value.indexOf(buf[2 * i + 1]));
            }
            byte seed = (byte) (0x43 ^ key);


            des[0] = (byte) (des[0] ^ 0x57);
            byte tmp = des[0];

            for (int i = 1; i < length; i++) {

                des[i] = (byte) (tmp ^ des[i] ^ seed);
                tmp = des[i];
            }
            return new String(des, "");
        } catch (Exception e) {

            e.printStackTrace();
        }
        return "";
    }

}
