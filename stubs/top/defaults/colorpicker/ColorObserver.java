/* Stand-in for the colour-picker library top.defaults.colorpicker (see ColorPickerView). */
package top.defaults.colorpicker;

public interface ColorObserver {
    /**
     * @param color           the picked ARGB colour
     * @param fromUser        true when a touch changed it
     * @param shouldPropagate false only while the colour is being set from code
     */
    void onColor(int color, boolean fromUser, boolean shouldPropagate);
}
