/*
 * Parses a hex string into four ValuePair slots in the same layout as DeviceSettings, with
 * alternating two-character fields for each pair's byte value and int value. Each field is
 * converted by BleHexUtils.hexToByte, so that method decides how malformed input fails.
 */
package app.ble.settings;

import com.dorrefen.bleforeo.utils.BleHexUtils;

public class ShortDeviceConfig {
    public ShortDeviceConfig() {

    }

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

    /**
     * Field initialisers run before the constructor body wherever they are declared, so each pair
     * exists before parse writes into it.
     */
    private ValuePair first = new ValuePair();
    private ValuePair second = new ValuePair();
    private ValuePair third = new ValuePair();
    private ValuePair fourth = new ValuePair();

    public static ShortDeviceConfig parse(String value) {
        ShortDeviceConfig result = new ShortDeviceConfig();
        String firstByteString = value.substring(0, 2);
        String firstByteInt = value.substring(2, 4);
        String secondByteString = value.substring(4, 6);
        String secondByteInt = value.substring(6, 8);
        String thirdByteString = value.substring(8, 10);
        String thirdByteInt = value.substring(10, 12);
        String fourthByteString = value.substring(12, 14);
        // Takes the rest of the string, so the input needs at least 14 characters to get this far,
        // and 16 for the last field to have two digits.
        String fourthByteInt = value.substring(14);

        result.getFirst().setByteValue(BleHexUtils.hexToByte(firstByteString));
        result.getFirst().setIntValue(BleHexUtils.hexToByte(firstByteInt));
        result.getSecond().setByteValue(BleHexUtils.hexToByte(secondByteString));
        result.getSecond().setIntValue(BleHexUtils.hexToByte(secondByteInt));
        result.getThird().setByteValue(BleHexUtils.hexToByte(thirdByteString));
        result.getThird().setIntValue(BleHexUtils.hexToByte(thirdByteInt));
        result.getFourth().setByteValue(BleHexUtils.hexToByte(fourthByteString));
        result.getFourth().setIntValue(BleHexUtils.hexToByte(fourthByteInt));
        return result;
    }
}
