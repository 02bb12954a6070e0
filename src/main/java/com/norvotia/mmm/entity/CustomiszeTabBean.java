package com.norvotia.mmm.entity;

/**
 * One tab of the main screen's bottom bar: its title, an optional second line and badge text, the
 * text colours for the selected and normal state and the icon for each state.
 */
public class CustomiszeTabBean {

    private String title;
    private String subText;
    private String badgeText;
    private int selectedColor;
    private int normalColor;
    private int icon;
    private int iconSelected;

    public CustomiszeTabBean(String title, String subText, String badgeText, int selectedColor, int normalColor, int icon, int iconSelected) {
        this.title = title;
        this.subText = subText;
        this.badgeText = badgeText;
        this.selectedColor = selectedColor;
        this.normalColor = normalColor;
        this.icon = icon;
        this.iconSelected = iconSelected;
    }

    public String getBadgeText() {
        return badgeText;
    }

    public int getIcon() {
        return icon;
    }

    public int getIconSelected() {
        return iconSelected;
    }

    public int getNormalColor() {
        return normalColor;
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    public String getSubText() {
        return subText;
    }

    public String getTitle() {
        return title;
    }
}
