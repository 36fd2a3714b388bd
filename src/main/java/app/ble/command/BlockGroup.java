/*
 * Holds three FourByteRecord references in fixed first, second and third slots; setters store and
 * getters return the same reference.
 */
package app.ble.command;

public class BlockGroup {
    /**
     * Not initialised, so each slot is null until set.
     */
    private FourByteRecord first;
    private FourByteRecord second;
    private FourByteRecord third;

    public FourByteRecord getFirst() {
        return first;
    }

    public void setFirst(FourByteRecord value) {
        first = value;
    }

    public FourByteRecord getSecond() {
        return second;
    }

    public void setSecond(FourByteRecord value) {
        second = value;
    }

    public FourByteRecord getThird() {
        return third;
    }

    public void setThird(FourByteRecord value) {
        third = value;
    }
}
