// Stand-in for MagicIndicator (net.lucode.hackware.magicindicator.buildins.commonnavigator.abs):
// IMeasurablePagerTitleView, a title that reports where its content (e.g. the text) sits inside it, so an indicator
// can match the content's width. The bounds are relative to the title view's own left and top.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IMeasurablePagerTitleView extends IPagerTitleView {
    int getContentLeft();

    int getContentTop();

    int getContentRight();

    int getContentBottom();
}
