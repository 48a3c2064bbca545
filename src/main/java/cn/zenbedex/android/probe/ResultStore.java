/*
 * Runs detection tasks and stores each outcome as a Value in private fields tagged with @Slot ids.
 * Each public setter handles one task in one of two ways. Some hand it to wrapResult, which keeps
 * a single typed result. Others hand it to splitValues, which splits the task's string output on a
 * separator into a fixed number of pieces, then store chosen pieces, some converted to int or long
 * by toInt or toLong. wrapResult and splitValues catch every Throwable and record the error text
 * from DetectionCodes.describe instead. The setters are independent of one another, and calling
 * one again overwrites the fields it fills.
 */
package cn.zenbedex.android.probe;

import cn.zenbedex.android.core.annotation.Slot;
import cn.zenbedex.android.core.task.pool.Task;
import cn.zenbedex.android.shell.common.DetectionCodes;
import cn.zenbedex.android.shell.common.HelperJNI;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * Implements Serializable and holds only Value fields, so a Value's value must hold a serializable
 * object for the store to serialize; Boolean, Integer, Long and String all are.
 */
public final class ResultStore implements Serializable {


    @Slot(id = 114)
    private Value slot114;
    @Slot(id = 118)
    private Value slot118;
    @Slot(id = 120)
    private Value slot120;
    @Slot(id = 121)
    private Value slot121;
    @Slot(id = 123)
    private Value slot123;
    @Slot(id = 126)
    private Value slot126;
    @Slot(id = 127)
    private Value slot127;
    @Slot(id = 71)
    private Value slot71;
    @Slot(id = 72)
    private Value slot72;
    @Slot(id = 73)
    private Value slot73;
    @Slot(id = 74)
    private Value slot74;
    @Slot(id = 75)
    private Value slot75;
    @Slot(id = 76)
    private Value slot76;
    @Slot(id = 77)
    private Value slot77;
    @Slot(id = 78)
    private Value slot78;
    @Slot(id = 79)
    private Value slot79;
    @Slot(id = 60)
    private Value slot60;
    @Slot(id = 61)
    private Value slot61;
    @Slot(id = 62)
    private Value slot62;
    @Slot(id = 63)
    private Value slot63;
    @Slot(id = 64)
    private Value slot64;
    @Slot(id = 65)
    private Value slot65;
    @Slot(id = 66)
    private Value slot66;
    @Slot(id = 68)
    private Value slot68;
    @Slot(id = 69)
    private Value slot69;
    @Slot(id = 229)
    private Value slot229;
    @Slot(id = 220)
    private Value slot220;
    @Slot(id = 221)
    private Value slot221;
    @Slot(id = 222)
    private Value slot222;
    @Slot(id = 212)
    private Value slot212;
    @Slot(id = 213)
    private Value slot213;
    @Slot(id = 214)
    private Value slot214;
    @Slot(id = 204)
    private Value slot204;
    @Slot(id = 205)
    private Value slot205;
    @Slot(id = 228)
    private Value slot228;
    @Slot(id = 227)
    private Value slot227;
    @Slot(id = 101)
    private Value slot101;
    @Slot(id = 102)
    private Value slot102;
    @Slot(id = 103)
    private Value slot103;
    @Slot(id = 104)
    private Value slot104;
    @Slot(id = 106)
    private Value slot106;
    @Slot(id = 107)
    private Value slot107;
    @Slot(id = 108)
    private Value slot108;
    @Slot(id = 233)
    private Value slot233;
    @Slot(id = 237)
    private Value slot237;
    @Slot(id = 138)
    private Value slot138;
    @Slot(id = 135)
    private Value slot135;
    @Slot(id = 134)
    private Value slot134;
    @Slot(id = 148)
    private Value slot148;
    @Slot(id = 147)
    private Value slot147;
    @Slot(id = 145)
    private Value slot145;
    @Slot(id = 128)
    private Value slot128;
    @Slot(id = 149)
    private Value slot149;
    @Slot(id = 13)
    private Value slot13;
    @Slot(id = 12)
    private Value slot12;
    @Slot(id = 11)
    private Value slot11;
    @Slot(id = 10)
    private Value slot10;
    @Slot(id = 7)
    private Value slot7;
    @Slot(id = 6)
    private Value slot6;
    @Slot(id = 5)
    private Value slot5;
    @Slot(id = 4)
    private Value slot4;
    @Slot(id = 8)
    private Value slot8;
    @Slot(id = 1)
    private Value slot1;
    @Slot(id = 0)
    private Value slot0;
    @Slot(id = 3)
    private Value slot3;
    @Slot(id = 46)
    private Value slot46;
    @Slot(id = 47)
    private Value slot47;
    @Slot(id = 57)
    private Value slot57;
    @Slot(id = 55)
    private Value slot55;
    @Slot(id = 54)
    private Value slot54;
    @Slot(id = 53)
    private Value slot53;
    @Slot(id = 51)
    private Value slot51;
    @Slot(id = 50)
    private Value slot50;
    @Slot(id = 49)
    private Value slot49;
    @Slot(id = 48)
    private Value slot48;
    @Slot(id = 42)
    private Value slot42;
    @Slot(id = 43)
    private Value slot43;
    @Slot(id = 41)
    private Value slot41;
    @Slot(id = 40)
    private Value slot40;
    @Slot(id = 39)
    private Value slot39;
    @Slot(id = 38)
    private Value slot38;
    @Slot(id = 37)
    private Value slot37;
    @Slot(id = 36)
    private Value slot36;
    @Slot(id = 82)
    private Value slot82;
    @Slot(id = 83)
    private Value slot83;
    @Slot(id = 84)
    private Value slot84;
    @Slot(id = 85)
    private Value slot85;
    @Slot(id = 86)
    private Value slot86;
    @Slot(id = 87)
    private Value slot87;
    @Slot(id = 80)
    private Value slot80;
    @Slot(id = 88)
    private Value slot88;
    @Slot(id = 207)
    private Value slot207;
    @Slot(id = 200)
    private Value slot200;
    @Slot(id = 14)
    private Value slot14;
    @Slot(id = 20)
    private Value slot20;
    @Slot(id = 21)
    private Value slot21;
    @Slot(id = 22)
    private Value slot22;
    @Slot(id = 23)
    private Value slot23;
    @Slot(id = 24)
    private Value slot24;
    @Slot(id = 25)
    private Value slot25;
    @Slot(id = 27)
    private Value slot27;
    @Slot(id = 28)
    private Value slot28;
    @Slot(id = 29)
    private Value slot29;
    @Slot(id = 30)
    private Value slot30;
    @Slot(id = 32)
    private Value slot32;
    @Slot(id = 33)
    private Value slot33;
    @Slot(id = 34)
    private Value slot34;
    @Slot(id = 35)
    private Value slot35;
    @Slot(id = 44)
    private Value slot44;
    @Slot(id = 91)
    private Value slot91;
    @Slot(id = 93)
    private Value slot93;
    @Slot(id = 96)
    private Value slot96;
    @Slot(id = 97)
    private Value slot97;
    @Slot(id = 110)
    private Value slot110;
    @Slot(id = 112)
    private Value slot112;
    @Slot(id = 113)
    private Value slot113;
    @Slot(id = 132)
    private Value slot132;
    @Slot(id = 152)
    private Value slot152;

    /**
     * Builds a new Value that keeps the source's success flag and error text, always has type
     * TYPE_TNT, and holds the string value parsed as an int. Any failure gives -1, including a
     * null or non-String value. For example, "42" gives 42 and "4x" gives -1. A failed split piece
     * has a null value, so it becomes -1 with success still false, and readers must check success
     * rather than treat -1 as data.
     */
    private static Value toInt(Value r) {
        Value dest = new Value();
        dest.error = r.error;
        dest.success = r.success;
        dest.type = Value.TYPE_TNT;
        try {
            dest.value = Integer.parseInt((String)r.value);
        } catch (Throwable ex) {
            dest.value = -1;
        }
        return dest;
    }
    /**
     * Works like toInt but parses a long and falls back to -1L. This lets it hold values such as
     * "9999999999" that would overflow an int.
     */
    private static Value toLong(Value r) {
        Value dest = new Value();
        dest.error = r.error;
        dest.success = r.success;
        dest.type = Value.TYPE_LONG;
        try {
            dest.value = Long.parseLong((String)r.value);
        } catch (Throwable ex) {
            dest.value = -1L;
        }
        return dest;
    }

    /**
     * Runs the task once and classifies what it returns. On success the error stays at the
     * constructor's empty string.
     */
    private static Value wrapResult(Task task) {
        Value r = new Value();
        try {
            r.value = task.execute();
            r.success = true;
            // Checks the boxed types in order; anything else, including a null result, is labelled
            // TYPE_STR even though it may not be a String.
            if (r.value instanceof Boolean) {
                r.type = Value.TYPE_BOOL;
            } else if (r.value instanceof Integer) {
                r.type = Value.TYPE_TNT;
            } else if (r.value instanceof Long) {
                r.type = Value.TYPE_LONG;
            } else {
                r.type = Value.TYPE_STR;
            }
        } catch (Throwable ex) {
            // On failure value stays null and type stays at the int default 0, which is none of
            // the four TYPE_ constants.
            r.success = false;
            r.error = DetectionCodes.describe(ex).toString();
        }
        return r;
    }

    // Decodes a hex-encoded string whose bytes are chained together with XOR
    private static String decodeValues(String src,int count) {
        try {
            // Two characters make one byte, so an odd trailing character is ignored; for example,
            // 10 characters give 5 bytes.
            int buff_size = src.length() / 2;
            char[] chars = src.toCharArray();
            byte[] buffer = new byte[buff_size];
            for (int i = 0,j = 0;i < buff_size;i++) {
                // The first character's position in the lookup alphabet gives the high four bits
                // and the second character's position gives the low four bits.
                int t = ("".indexOf(chars[j++]) << 4);
                t |= "".indexOf(chars[j++]);
                buffer[i] = (byte) t;
            }
            // The first byte is XORed with a fixed constant alone; only the later bytes are
            // chained.
            buffer[0] ^= 0x67;
            byte last_byte = buffer[0];
            for (int i = 1;i < buff_size;i++) {
                // Each byte is XORed with the already decoded previous byte and a second constant.
                // Decoding must therefore run front to back, and one changed input byte alters
                // every byte after it.
                buffer[i] ^= last_byte ^ 0x44;
                last_byte = buffer[i];
            }
            return new String(buffer,"");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    // Splits the task's string result into count values; none succeeds if the count differs
    private static Map splitValues(Task task, int count) {
        // Pre-filling every index from 0 to count-1 with a failed TYPE_STR Value means data.get(i)
        // in the setters never returns null, whatever happens below.
        Map result = new HashMap();
        for (int i = 0;i < count;i++) {
            Value v = new Value();
            v.success = false;
            v.type = Value.TYPE_STR;
            result.put(i,v);
        }
        try {
            // A non-String result throws ClassCastException here, and a null result throws
            // NullPointerException at split. Both are caught by the Throwable handler below.
            String string_val = (String) task.execute();
            String sep = decodeValues("",57);
            // split treats the separator as a regular expression, and the negative limit keeps
            // trailing empty pieces. With a comma separator, "a,b," would give three pieces rather
            // than two, which matters for the count check.
            String[] values = string_val.split(sep,-2);
            // On a count mismatch every entry stays failed with an empty error text, unlike the
            // exception path. For example, expecting 3 pieces and getting 2 stores nothing from
            // the result.
            if (values.length != count) {
                return result;
            }
            for (int i = 0;i < count;i++) {
                Value v = (Value) result.get(i);
                v.value = values[i];
                v.success = true;
                result.put(i,v);
            }
        } catch (Throwable ex) {
            // An exception marks all entries failed with the same error text, including any
            // entries already filled.
            for (int i = 0;i < count;i++) {
                Value v = (Value) result.get(i);
                v.success = false;
                v.error = DetectionCodes.describe(ex).toString();
                result.put(i,v);
            }
        }
        return result;
    }

    /**
     * Expects exactly two pieces; the return value is always 0.
     */
    public final int setSlot0(Task task) {
        Map data = splitValues(task, 2);
        slot0 = (Value)data.get(0);
        slot1 = (Value)data.get(1);
        return 0;
    }
    /**
     * Of the three pieces, the middle one is converted to an int for slot83 and the last goes
     * unconverted to slot128. Always returns 0.
     */
    public final int setSlot3(Task task) {
        Map data = splitValues(task, 3);
        slot3 = (Value)data.get(0);
        slot83 = toInt((Value)data.get(1));
        slot128 = (Value)data.get(2);
        return 0;
    }
    /**
     * Expects twelve pieces. Index 5 is not stored but must still be present for the count check
     * to pass.
     */
    public final void setSlotGroup4(Task task) {
        Map data = splitValues(task, 12);
        slot4 = toInt((Value)data.get(0));
        slot5 = (Value) data.get(1);
        slot6 = (Value) data.get(2);
        slot7 = (Value) data.get(3);
        slot8 = (Value) data.get(4);
        slot10 = (Value) data.get(6);
        slot11 = (Value) data.get(7);
        slot12 = (Value) data.get(8);
        slot13 = (Value) data.get(9);
        slot14 = (Value) data.get(10);
        slot110 = (Value) data.get(11);
    }
    /**
     * Expects thirteen pieces but stores only indices 5 to 10 and 12. Pieces 0 to 4 and 11 only
     * count toward the total.
     */
    public final void setSlot20(Task task) {
        Map data = splitValues(task, 13);
        slot20 = (Value) data.get(5);
        slot21 = (Value) data.get(6);
        slot22 = (Value) data.get(7);
        slot23 = (Value) data.get(8);
        slot24 = (Value) data.get(9);
        slot25 = (Value) data.get(10);
        slot27 = (Value) data.get(12);
    }
    /**
     * Pieces 3 and 4 become ints; the first three stay strings.
     */
    public final void setSlot28(Task task) {
        Map data = splitValues(task, 5);
        slot28 = (Value) data.get(0);
        slot29 = (Value) data.get(1);
        slot30 = (Value) data.get(2);
        slot32 = toInt((Value)data.get(3));
        slot33 = toInt((Value)data.get(4));
    }
    public final void setSlot40(Task task) {
        Map data = splitValues(task, 2);
        slot40 = (Value)data.get(0);
        slot41 = (Value)data.get(1);
    }
    /**
     * All three pieces are parsed as longs, each falling back to -1L independently.
     */
    public final void setSlot42(Task task) {
        Map data = splitValues(task, 3);
        slot42 = toLong((Value)data.get(0));
        slot43 = toLong((Value)data.get(1));
        slot44 = toLong((Value)data.get(2));
    }
    /**
     * Single-result setters keep whatever type the task returned, while split pieces are always
     * TYPE_STR unless converted.
     */
    public final void setSlot39(Task task) {
        slot39 = wrapResult(task);
    }
    public final void setSlot37(Task task) {
        Map data = splitValues(task, 2);
        slot37 = (Value)data.get(0);
        slot38 = (Value)data.get(1);
    }
    public final void setSlot61(Task task) {
        Map data = splitValues(task, 3);
        slot61 = (Value)data.get(0);
        slot62 = (Value) data.get(1);
        slot63 = toInt((Value) data.get(2));
    }
    public final void setSlot60(Task task) {
        slot60 = wrapResult(task);
    }
    /**
     * slot64 takes the middle piece while slot65 and slot66 take the ints on either side, so this
     * order must match the task's output.
     */
    public final void setSlot65(Task task) {
        Map data = splitValues(task, 3);
        slot65 = toInt((Value) data.get(0));
        slot64 = (Value) data.get(1);
        slot66 = toInt((Value) data.get(2));
    }
    /**
     * Expects seven pieces; indices 0 and 3 are not stored.
     */
    public final void setSlot68(Task task) {
        Map data = splitValues(task, 7);
        slot68 = (Value) data.get(1);
        slot69 = (Value) data.get(2);
        slot79 = (Value) data.get(4);
        slot80 = (Value) data.get(5);
        slot222 = (Value) data.get(6);
    }
    public final void setSlot57(Task task) {
        slot57 = wrapResult(task);
    }
    public final void setSlot71(Task task) {
        slot71 = wrapResult(task);
    }
    /**
     * Only the first piece is parsed, as a long; the other three stay strings.
     */
    public final void setSlot72(Task task) {
        Map data = splitValues(task, 4);
        slot72 = toLong((Value)data.get(0));
        slot73 = (Value) data.get(1);
        slot74 = (Value) data.get(2);
        slot237 = (Value) data.get(3);
    }
    public final void setSlot75(Task task) {
        Map data = splitValues(task, 2);
        slot75 = toLong((Value)data.get(0));
        slot76 = toLong((Value)data.get(1));
    }
    public final void setSlot77(Task task) {
        Map data = splitValues(task, 2);
        slot77 = toLong((Value)data.get(0));
        slot78 = toLong((Value)data.get(1));
    }
    public final void setSlot101(Task task) {
        slot101 = wrapResult(task);
    }
    public final void setSlot102(Task task) {
        slot102 = wrapResult(task);
    }
    public final void setSlot103(Task task) {
        slot103 = wrapResult(task);
    }
    public final void setSlot104(Task task) {
        slot104 = wrapResult(task);
    }
    public final void setSlot106(Task task) {
        slot106 = wrapResult(task);
    }
    public final void setSlot107(Task task) {
        slot107 = wrapResult(task);
    }
    public final void setSlot108(Task task) {
        Map data = splitValues(task, 2);
        slot108 = (Value)data.get(0);
        slot221 = (Value) data.get(1);
    }
    public final void setSlot220(Task task) {
        slot220 = wrapResult(task);
    }
    public final void setSlot212(Task task) {
        slot212 = wrapResult(task);
    }
    public final void setSlot213(Task task) {
        slot213 = wrapResult(task);
    }
    public final void setSlot228(Task task) {
        slot228 = wrapResult(task);
    }
    public final void setSlot204(Task task) {
        slot204 = wrapResult(task);
    }
    public final void setSlot205(Task task) {
        slot205 = wrapResult(task);
    }
    /**
     * The HelperJNI call sits outside wrapResult's protection. Anything it throws reaches the
     * caller, and slot51 has already been assigned by then.
     */
    public final void setSlot51(Task task) {
        slot51 = wrapResult(task);
        HelperJNI.o0o0Oo0(11, new Object[]{});
    }
    public final void setSlot49(Task task) {
        slot49 = wrapResult(task);
    }
    /**
     * Always returns 0, whether or not the task succeeded.
     */
    public final int setSlot87(Task task) {
        Value data = wrapResult(task);
        slot87 = data;
        return 0;
    }
    public final void setSlot88(Task task) {
        Value data = wrapResult(task);
        slot88 = data;
    }

    public final void setSlot207(Task task) {
        Value data = wrapResult(task);
        slot207 = data;
    }

    public final void setSlot200(Task task) {
        Value data = wrapResult(task);
        slot200 = data;
    }

    public final void setSlot82(Task task) {
        Value data = wrapResult(task);
        slot82 = data;
    }

    public final void setSlot86(Task task) {
        Value data = wrapResult(task);
        slot86 = data;
    }

    public final void setSlot91(Task task) {
        Value data = wrapResult(task);
        slot91 = data;
    }
    public final void setSlot96(Task task) {
        Value data = wrapResult(task);
        slot96 = data;
    }
    public final void setSlot97(Task task) {
        Value data = wrapResult(task);
        slot97 = data;
    }

    public final void setSlot93(Task task) {
        Value data = wrapResult(task);
        slot93 = data;
    }

    public final void setSlot84(Task task) {
        Value data = wrapResult(task);
        slot84 = data;
    }

    public final void setSlot85(Task task) {
        Value data = wrapResult(task);
        slot85 = data;
    }

    /**
     * Fills slot112 from the first piece and slot113 from the second.
     */
    public final void setSlot113(Task task) {
        Map data = splitValues(task, 2);
        slot112 = (Value)data.get(0);
        slot113 = (Value)data.get(1);
    }

    public final void setSlot114(Task task) {
        Value data = wrapResult(task);
        slot114 = data;
    }

    /**
     * There is no slot119 field; this setter fills slot120 and slot121.
     */
    public final void setSlot119(Task task) {
        Map data = splitValues(task, 2);
        slot120 = (Value)data.get(0);
        slot121 = (Value)data.get(1);
    }
    public final void setSlot126(Task task) {
        Value data = wrapResult(task);
        slot126 = data;
    }
    public final void setSlot127(Task task) {
        Value data = wrapResult(task);
        slot127 = data;
    }

    public final void setSlot233(Task task) {
        Value data = wrapResult(task);
        slot233 = data;
    }

    public final void setSlot138(Task task) {
        Value data = wrapResult(task);
        slot138 = data;
    }

    public final void setSlot135(Task task) {
        Value data = wrapResult(task);
        slot135 = data;
    }

    public final void setSlot134(Task task) {
        Value data = wrapResult(task);
        slot134 = data;
    }

    /**
     * The first piece goes to slot147 and the second to slot148.
     */
    public final void setSlot148(Task task) {
        Map data = splitValues(task, 2);
        slot147 = (Value)data.get(0);
        slot148 = (Value)data.get(1);
    }

    public final void setSlot145(Task task) {
        Value data = wrapResult(task);
        slot145 = data;
    }

    public final void setSlot149(Task task) {
        Value data = wrapResult(task);
        slot149 = data;
    }

    public final void setSlot152(Task task) {
        Value data = wrapResult(task);
        slot152 = data;
    }
    public final void setSlot229(Task task){
        Value data = wrapResult(task);
        slot229 = data;
    }
    public final void setSlot34(Task task) {
        slot34 = wrapResult(task);
    }
    public final void setSlot35(Task task) {
        slot35 = wrapResult(task);
    }
    public final void setSlot36(Task task) {
        slot36 = wrapResult(task);
    }
    public final void setSlot46(Task task) {
        slot46 = wrapResult(task);
    }
    public final void setSlot47(Task task) {
        slot47 = wrapResult(task);
    }
    public final void setSlot48(Task task) {
        slot48 = wrapResult(task);
    }
    public final void setSlot50(Task task) {
        slot50 = wrapResult(task);
    }
    public final void setSlot53(Task task) {
        slot53 = wrapResult(task);
    }
    public final void setSlot54(Task task) {
        slot54 = wrapResult(task);
    }
    public final void setSlot55(Task task) {
        slot55 = wrapResult(task);
    }
    public final void setSlot118(Task task) {
        slot118 = wrapResult(task);
    }
    public final void setSlot123(Task task) {
        slot123 = wrapResult(task);
    }
    public final void setSlot132(Task task) {
        slot132 = wrapResult(task);
    }
    public final void setSlot214(Task task) {
        slot214 = wrapResult(task);
    }
    public final void setSlot227(Task task) {
        slot227 = wrapResult(task);
    }

    /**
     * Holds one result: value is its payload, type is one of the TYPE_ constants once set, success
     * is true only when the task completed, and error holds failure text.
     */
    public final static class Value implements Serializable {
        public final static int TYPE_STR = 2;
        public final static int TYPE_TNT = 3;
        public final static int TYPE_BOOL = 1;
        public final static int TYPE_LONG = 4;
        public String error;
        public int type;
        public Object value;
        public boolean success;

        /**
         * type is left at 0 until a producer sets it, and error starts empty rather than null so
         * callers can read it without a null check.
         */
        public Value() {
            this.value = null;
            this.error = "";
            this.success = false;
        }

        /**
         * Makes a field-by-field copy in which value is the same object reference as in src. That
         * is harmless for the immutable Boolean, Integer, Long and String payloads this class
         * stores.
         */
        public static Value copyValue(Value src) {
            Value result = new Value();
            result.error = src.error;
            result.success = src.success;
            result.type = src.type;
            result.value = src.value;
            return result;
        }
    }
}
