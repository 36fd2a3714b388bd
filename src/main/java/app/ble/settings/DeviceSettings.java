/*
 * Turns a hex string into five ValuePair slots, each taking one byte for its byte value and the
 * next for its int value. parse slices the string into two-character pieces, converts each through
 * hexToByte and toDigit, and writes into the pairs the new instance already holds. A bad digit
 * stops parsing with an exception.
 */
package app.ble.settings;

public class DeviceSettings {
    /**
     * Created eagerly so parse can write through the getters without null checks; getters hand out
     * the live object, and setters can replace it.
     */
    private ValuePair first = new ValuePair();
    private ValuePair second = new ValuePair();
    private ValuePair third = new ValuePair();
    private ValuePair fourth = new ValuePair();
    private ValuePair fifth = new ValuePair();

    public ValuePair getFirst() {
        return first;
    }

    public void setFirst(ValuePair value) {
        first = value;
    }

    public ValuePair getSecond() {
        return second;
    }

    public void setSecond(ValuePair value) {
        second = value;
    }

    public ValuePair getThird() {
        return third;
    }

    public void setThird(ValuePair value) {
        third = value;
    }

    public ValuePair getFourth() {
        return fourth;
    }

    public void setFourth(ValuePair value) {
        fourth = value;
    }

    public ValuePair getFifth() {
        return fifth;
    }

    public void setFifth(ValuePair value) {
        fifth = value;
    }

    // Reads two-digit hex fields, alternating byte value and int value for each pair.
    public static DeviceSettings parse(String value) {
        DeviceSettings result = new DeviceSettings();
        String firstByteString = value.substring(0, 2);
        String firstByteInt = value.substring(2, 4);
        String secondByteString = value.substring(4, 6);
        String secondByteInt = value.substring(6, 8);
        String thirdByteString = value.substring(8, 10);
        String thirdByteInt = value.substring(10, 12);
        String fourthByteString = value.substring(12, 14);
        String fourthByteInt = value.substring(14, 16);
        String fifthByteString = value.substring(16, 18);
        // Takes the whole remainder, but hexToByte reads only its first two characters; input
        // under 20 characters throws StringIndexOutOfBoundsException from substring or charAt.
        String fifthByteInt = value.substring(18);

        result.getFirst().setByteValue(hexToByte(firstByteString));
        // The byte widens to int with sign extension, so a field of FF stores -1 rather than 255.
        result.getFirst().setIntValue(hexToByte(firstByteInt));
        result.getSecond().setByteValue(hexToByte(secondByteString));
        result.getSecond().setIntValue(hexToByte(secondByteInt));
        result.getThird().setByteValue(hexToByte(thirdByteString));
        result.getThird().setIntValue(hexToByte(thirdByteInt));
        result.getFourth().setByteValue(hexToByte(fourthByteString));
        result.getFourth().setIntValue(hexToByte(fourthByteInt));
        result.getFifth().setByteValue(hexToByte(fifthByteString));
        result.getFifth().setIntValue(hexToByte(fifthByteInt));

        return result;
    }

    /**
     * Combines high and low nibble: for A5, 10 shifted left 4 is 160, plus 5 gives 165, which the
     * cast wraps to -91.
     */
    public static byte hexToByte(String hexString) {
        int firstDigit = toDigit(hexString.charAt(0));
        int secondDigit = toDigit(hexString.charAt(1));
        return (byte) ((firstDigit << 4) + secondDigit);
    }

    private static int toDigit(char hexChar) {
        // Character.digit accepts upper and lower case and returns -1 for a character that is not
        // a hex digit.
        int digit = Character.digit(hexChar, 16);
        if (digit == -1) {
            throw new IllegalArgumentException(
                    "Invalid Hexadecimal Character: " + hexChar);
        }
        return digit;
    }
}
