/*
 * Carries the option lists for each measuring setting: measure modes, light sources, first and
 * second light angles, color spaces and color difference formulas. Each list holds ColorParam
 * entries. All six are separate fields with getters and setters, and any of them may be null until
 * set. Data and the outer class implement Serializable, so serializing an instance also requires
 * ColorParam to be Serializable.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;
import java.util.List;

public class ColorParamsVo extends BaseVo2<ColorParamsVo.Data> implements Serializable {
  public static class Data implements Serializable {
    private List<ColorParam> measureModes;
    private List<ColorParam> lightSources;
    private List<ColorParam> lightAngles;
    /**
     * Held as its own list, apart from lightAngles, so the second angle's options can differ from
     * the first.
     */
    private List<ColorParam> secondLightAngles;
    private List<ColorParam> colorSpaces;
    private List<ColorParam> colorDifferenceFormulas;

    /**
     * Measure modes, light sources, angles, color spaces and formulas are each returned as the
     * list object that was stored, with no copy made here; changes made through the returned list
     * show up in this Data.
     */
    public List<ColorParam> getMeasureModes() {
      return measureModes;
    }

    public void setMeasureModes(List<ColorParam> measureModes) {
      this.measureModes = measureModes;
    }

    public List<ColorParam> getLightSources() {
      return lightSources;
    }

    public void setLightSources(List<ColorParam> lightSources) {
      this.lightSources = lightSources;
    }

    public List<ColorParam> getLightAngles() {
      return lightAngles;
    }

    public void setLightAngles(List<ColorParam> lightAngles) {
      this.lightAngles = lightAngles;
    }

    public List<ColorParam> getColorSpaces() {
      return colorSpaces;
    }

    public void setColorSpaces(List<ColorParam> colorSpaces) {
      this.colorSpaces = colorSpaces;
    }

    public List<ColorParam> getColorDifferenceFormulas() {
      return colorDifferenceFormulas;
    }

    public void setColorDifferenceFormulas(List<ColorParam> colorDifferenceFormulas) {
      this.colorDifferenceFormulas = colorDifferenceFormulas;
    }

    public List<ColorParam> getSecondLightAngles() {
      return secondLightAngles;
    }

    public void setSecondLightAngles(List<ColorParam> secondLightAngles) {
      this.secondLightAngles = secondLightAngles;
    }
  }
}
