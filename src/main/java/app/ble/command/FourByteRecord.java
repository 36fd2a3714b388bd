/*
 * Holds four independent byte fields, filled either all at once through the four-argument
 * constructor or one by one through setters.
 */
package app.ble.command;

public class FourByteRecord {
    public byte getSecond() {
        return second;
    }

    public void setSecond(byte value) {
        second = value;
    }

    public byte getThird() {
        return third;
    }

    public void setThird(byte value) {
        third = value;
    }

    public byte getFourth() {
        return fourth;
    }

    public void setFourth(byte value) {
        fourth = value;
    }

    public byte getFirst() {
        return first;
    }

    public void setFirst(byte value) {
        first = value;
    }

    private byte first;

    private byte second;
    private byte third;
    private byte fourth;



    /**
     * Arguments map by position, first to fourth, with no check on the values.
     */
    public FourByteRecord(byte first, byte second, byte third, byte fourth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Leaves every field at the Java default of zero.
     */
    public FourByteRecord() {
        
    }

}
