/*
 * Groups the settings of a color measurement into one Data payload under BaseVo2. Parameter holds
 * the measuring setup as int codes plus weighting factors for the CMC, CIE94 and CIEDE2000 color
 * difference formulas. Tolerance holds difference limits split by formula family, and Other holds
 * one extra int. Each level is its own static nested class reached through getters, and any of
 * them can be null until set. Every class in the tree implements Serializable, so the whole
 * structure can be written with Java serialization.
 */
package com.dl.sx.vo;

import com.dl.sx.core.BaseVo2;

import java.io.Serializable;

public class ColorMeterSettingVo extends BaseVo2<ColorMeterSettingVo.Data> implements Serializable {
  /**
   * No class in this tree declares a serialVersionUID, so the JVM computes one from each class's
   * shape. Adding, removing or retyping a field changes that value, and bytes written earlier can
   * then no longer be read back.
   */
  public static class Data implements Serializable {
    /**
     * The three sections are independent fields, so a Data can carry a Parameter with a null
     * Tolerance, or the reverse.
     */
    private Parameter parameter;
    private Tolerance tolerance;
    private Other other;

    public Parameter getParameter() {
      return parameter;
    }

    public void setParameter(Parameter parameter) {
      this.parameter = parameter;
    }

    public Tolerance getTolerance() {
      return tolerance;
    }

    public void setTolerance(Tolerance tolerance) {
      this.tolerance = tolerance;
    }

    public Other getOther() {
      return other;
    }

    public void setOther(Other other) {
      this.other = other;
    }

    /**
     * The int fields here are codes whose meaning is not set in this class; nothing checks their
     * range, and each defaults to 0 when not set.
     */
    public static class Parameter implements Serializable {
      private int measureMode;
      /**
       * Series is the only String in Parameter, so, unlike the int codes, it starts as null rather
       * than 0.
       */
      private String series;
      private int firstLightSource;
      private int firstAngle;
      private int secondLightSource;
      private int secondAngle;
      private int colorSpace;
      private int colorDifferenceFormula;
      private int colorSimilarFormula;
      /**
       * These are the two parametric factors of the CMC l:c formula. In that formula l divides the
       * lightness term and c divides the chroma term. For example, with l = 2 a lightness
       * difference counts half as much as it would with l = 1.
       */
      private float cmcL;
      private float cmcC;
      /**
       * These are the CIE94 parametric factors kL, kC and kH. Each one divides its lightness,
       * chroma or hue term, so raising a factor from 1 to 2 halves that term's share before the
       * formula's own weighting functions apply.
       */
      private float cie94Kl;
      private float cie94Kc;
      private float cie94Kh;
      /**
       * These are the CIEDE2000 parametric factors kL, kC and kH, which divide their terms the
       * same way the CIE94 factors do. They are kept separate from the CIE94 ones, so the two
       * formulas can be tuned independently.
       */
      private float cie00Kl;
      private float cie00Kc;
      private float cie00Kh;

      public String getSeries() {
        return series;
      }

      public void setSeries(String series) {
        this.series = series;
      }

      public int getMeasureMode() {
        return measureMode;
      }

      public void setMeasureMode(int measureMode) {
        this.measureMode = measureMode;
      }

      public int getFirstLightSource() {
        return firstLightSource;
      }

      public void setFirstLightSource(int firstLightSource) {
        this.firstLightSource = firstLightSource;
      }

      public int getFirstAngle() {
        return firstAngle;
      }

      public void setFirstAngle(int firstAngle) {
        this.firstAngle = firstAngle;
      }

      public int getSecondLightSource() {
        return secondLightSource;
      }

      public void setSecondLightSource(int secondLightSource) {
        this.secondLightSource = secondLightSource;
      }

      public int getSecondAngle() {
        return secondAngle;
      }

      public void setSecondAngle(int secondAngle) {
        this.secondAngle = secondAngle;
      }

      public int getColorSpace() {
        return colorSpace;
      }

      public void setColorSpace(int colorSpace) {
        this.colorSpace = colorSpace;
      }

      public int getColorDifferenceFormula() {
        return colorDifferenceFormula;
      }

      public void setColorDifferenceFormula(int colorDifferenceFormula) {
        this.colorDifferenceFormula = colorDifferenceFormula;
      }

      public int getColorSimilarFormula() {
        return colorSimilarFormula;
      }

      public void setColorSimilarFormula(int colorSimilarFormula) {
        this.colorSimilarFormula = colorSimilarFormula;
      }

      public float getCmcL() {
        return cmcL;
      }

      public void setCmcL(float cmcL) {
        this.cmcL = cmcL;
      }

      public float getCmcC() {
        return cmcC;
      }

      public void setCmcC(float cmcC) {
        this.cmcC = cmcC;
      }

      public float getCie94Kl() {
        return cie94Kl;
      }

      public void setCie94Kl(float cie94Kl) {
        this.cie94Kl = cie94Kl;
      }

      public float getCie94Kc() {
        return cie94Kc;
      }

      public void setCie94Kc(float cie94Kc) {
        this.cie94Kc = cie94Kc;
      }

      public float getCie94Kh() {
        return cie94Kh;
      }

      public void setCie94Kh(float cie94Kh) {
        this.cie94Kh = cie94Kh;
      }

      public float getCie00Kl() {
        return cie00Kl;
      }

      public void setCie00Kl(float cie00Kl) {
        this.cie00Kl = cie00Kl;
      }

      public float getCie00Kc() {
        return cie00Kc;
      }

      public void setCie00Kc(float cie00Kc) {
        this.cie00Kc = cie00Kc;
      }

      public float getCie00Kh() {
        return cie00Kh;
      }

      public void setCie00Kh(float cie00Kh) {
        this.cie00Kh = cie00Kh;
      }
    }

    /**
     * Holds one group of limits per formula family. Each group is a separate nested class, and any
     * group may be null until set.
     */
    public static class Tolerance implements Serializable {
      private CieLab cieLab;
      private CieLch cieLch;
      private CieDe2000 cieDe2000;
      private CmcAndCie94 cmcAndCie94;

      public CieLab getCieLab() {
        return cieLab;
      }

      public void setCieLab(CieLab cieLab) {
        this.cieLab = cieLab;
      }

      public CieLch getCieLch() {
        return cieLch;
      }

      public void setCieLch(CieLch cieLch) {
        this.cieLch = cieLch;
      }

      public CieDe2000 getCieDe2000() {
        return cieDe2000;
      }

      public void setCieDe2000(CieDe2000 cieDe2000) {
        this.cieDe2000 = cieDe2000;
      }

      public CmcAndCie94 getCmcAndCie94() {
        return cmcAndCie94;
      }

      public void setCmcAndCie94(CmcAndCie94 cmcAndCie94) {
        this.cmcAndCie94 = cmcAndCie94;
      }

      /**
       * Limits for the CIELAB differences in lightness, a* and b*, plus a limit for the total
       * ΔE*ab.
       */
      public static class CieLab implements Serializable {
        private float dl;
        private float da;
        private float db;
        /**
         * Stored on its own and not derived from the component limits. ΔE*ab is the square root of
         * ΔL² + Δa² + Δb², so with dl = 3, da = 4 and db = 0, a sample within each component limit
         * can still reach a total of 5.
         */
        private float deAb;

        public float getDl() {
          return dl;
        }

        public void setDl(float dl) {
          this.dl = dl;
        }

        public float getDa() {
          return da;
        }

        public void setDa(float da) {
          this.da = da;
        }

        public float getDb() {
          return db;
        }

        public void setDb(float db) {
          this.db = db;
        }

        public float getDeAb() {
          return deAb;
        }

        public void setDeAb(float deAb) {
          this.deAb = deAb;
        }
      }

      /**
       * Holds only the chroma and hue difference limits, with no lightness or total field.
       */
      public static class CieLch implements Serializable {
        private float dc;
        private float dh;

        public float getDc() {
          return dc;
        }

        public void setDc(float dc) {
          this.dc = dc;
        }

        public float getDh() {
          return dh;
        }

        public void setDh(float dh) {
          this.dh = dh;
        }
      }

      /**
       * Limits for the CIEDE2000 lightness, chroma and hue terms, plus the total ΔE00. As with
       * CieLab, nothing here computes de00 from the three component limits.
       */
      public static class CieDe2000 implements Serializable {
        private float dl;
        private float dc;
        private float dh;
        private float de00;

        public float getDl() {
          return dl;
        }

        public void setDl(float dl) {
          this.dl = dl;
        }

        public float getDc() {
          return dc;
        }

        public void setDc(float dc) {
          this.dc = dc;
        }

        public float getDh() {
          return dh;
        }

        public void setDh(float dh) {
          this.dh = dh;
        }

        public float getDe00() {
          return de00;
        }

        public void setDe00(float de00) {
          this.de00 = de00;
        }
      }

      /**
       * Holds only the total difference limits for CMC and CIE94; their weighting factors are the
       * cmc and cie94 fields in Parameter.
       */
      public static class CmcAndCie94 implements Serializable {
        private float deCmc;
        private float de94;

        public float getDeCmc() {
          return deCmc;
        }

        public void setDeCmc(float deCmc) {
          this.deCmc = deCmc;
        }

        public float getDe94() {
          return de94;
        }

        public void setDe94(float de94) {
          this.de94 = de94;
        }
      }
    }

    /**
     * A single int with no range check here, defaulting to 0 when not set.
     */
    public static class Other implements Serializable {
      private int average;

      public int getAverage() {
        return average;
      }

      public void setAverage(int average) {
        this.average = average;
      }
    }
  }
}
