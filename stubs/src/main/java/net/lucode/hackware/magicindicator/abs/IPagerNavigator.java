// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.abs): IPagerNavigator, what a MagicIndicator shows
// and feeds with the pager's scroll and selection events. A navigator that is a View is laid out inside the
// indicator.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    /** Called when the navigator is set on an indicator. */
    void onAttachToMagicIndicator();

    /** Called when the indicator drops the navigator for another. */
    void onDetachFromMagicIndicator();
}
