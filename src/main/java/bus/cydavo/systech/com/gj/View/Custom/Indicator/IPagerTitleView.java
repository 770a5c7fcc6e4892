package bus.cydavo.systech.com.gj.View.Custom.Indicator;

/**
 * A tab title of {@link CommonNavigator}. Percents run from 0 to 1: onEnter(1) means fully selected,
 * onLeave(1) fully left.
 */
public interface IPagerTitleView {

    void onSelected();

    void onDeselected();

    void onEnter(float enterPercent);

    void onLeave(float leavePercent);
}
