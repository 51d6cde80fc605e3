/*
 * Holds the HUD switches and positions that SettingsManager fills from JSON through Gson; field
 * names are the JSON keys, and a key left out keeps the initial value written here.
 */
package com.example.applestats;

/**
 * HUD settings, read from config/applestats/settings.json. A negative position means the element's
 * default place.
 */
public class ApplestatSettings {
    public boolean showCoordinates = true;
    public int coordsX = -1, coordsY = -1;
    public boolean showDirection = true;
    public int directionX = -1, directionY = -1;
    public boolean showSaturation = true;
    public int saturationX = -1, saturationY = -1;
    public boolean showFoodSaturation = true;
    public int foodSatX = -1, foodSatY = -1;
    public boolean showRedstone = true;
    public int redstoneX = -1, redstoneY = -1;
    public boolean showEntityInfo = true;
    public int entityInfoX = -1, entityInfoY = -1;
    public boolean showCropGrowth = true;
    public int cropGrowthX = -1, cropGrowthY = -1;
    public boolean showBlockTooltip = true;
    public int tooltipX = -1, tooltipY = -1;
    /**
     * Off by default; the entity tests expect foods as item icons while false and as their names
     * when true.
     */
    public boolean showFoodAsText = false;
}
