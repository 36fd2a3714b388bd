/*
 * Holds one byte value and one int value, both starting at zero, set and read independently.
 */
package app.ble.settings;

public class ValuePair {
    public byte getByteValue() {
        return byteValue;
    }

    public void setByteValue(byte value) {
        byteValue = value;
    }

    public int getIntValue() {
        return intValue;
    }

    public void setIntValue(int value) {
        intValue = value;
    }

    private byte byteValue = 0;
    private int intValue = 0;
}
