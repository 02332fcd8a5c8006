/*
 * Static, stateless colour maths and result display helpers. Lab2RGB converts CIE L*a*b* through
 * XYZ with the D65 white to 8-bit sRGB. dEab and dE00 compute colour differences. The setText
 * helpers compare those differences, or a single L*, a* or b* difference, with limits from a
 * ToleranceBean and write pass or fail text and colour into a TextView.
 */
package com.dl.sx.colormeter.util;

import android.widget.TextView;

import com.dl.sx.R;
import com.dl.sx.colormeter.bean.ToleranceBean;

/**
 * 颜色换算与色差：CIE L*a*b*（D65）转 sRGB，ΔE*ab（CIE 1976），ΔE00（CIEDE2000）
 */
public class ColorUtils {

    /**
     * D65 参考白（2°）
     */
    private static final double XN = 0.95047;
    /**
     * YN is 1, so L* = 100 maps to Y = 1.
     */
    private static final double YN = 1.0;
    private static final double ZN = 1.08883;
    /**
     * CIE 常数 ε = 216/24389，κ = 24389/27
     */
    private static final double EPSILON = 216.0 / 24389.0;
    /**
     * KAPPA * EPSILON = 8 is the L* threshold used below.
     */
    private static final double KAPPA = 24389.0 / 27.0;

    /**
     * L*a*b*（D65）转 sRGB，各通道 0-255（超出色域的截到边界）
     */
    public static int[] Lab2RGB(float L, float a, float b) {
        // Inverts the L*a*b* formulas to get f(X), f(Y) and f(Z) before undoing the cube root.
        double fy = (L + 16) / 116.0;
        double fx = fy + a / 500.0;
        double fz = fy - b / 200.0;
        double fx3 = fx * fx * fx;
        double fz3 = fz * fz * fz;
        // Cubes f when the result is above EPSILON and otherwise uses the linear segment near
        // black. Y tests L* against 8 instead.
        double x = XN * (fx3 > EPSILON ? fx3 : (116 * fx - 16) / KAPPA);
        double y = YN * (L > KAPPA * EPSILON ? fy * fy * fy : L / KAPPA);
        double z = ZN * (fz3 > EPSILON ? fz3 : (116 * fz - 16) / KAPPA);

        // Linear XYZ-to-sRGB matrix. For L=50, a=0, b=0, x, y and z are each about 0.184 of their
        // white, and r, g and b all come out near 0.184.
        double r = 3.2404542 * x - 1.5371385 * y - 0.4985314 * z;
        double g = -0.9692660 * x + 1.8760108 * y + 0.0415560 * z;
        double bl = 0.0556434 * x - 0.2040259 * y + 1.0572252 * z;
        return new int[]{gamma(r), gamma(g), gamma(bl)};
    }

    /**
     * sRGB 伽马校正后换成 0-255
     */
    private static int gamma(double v) {
        // Piecewise sRGB transfer, then clamping to 0..1. The 0.184 from the L=50 grey becomes
        // about 0.466.
        v = v <= 0.0031308 ? 12.92 * v : 1.055 * Math.pow(v, 1 / 2.4) - 0.055;
        v = Math.max(0, Math.min(1, v));
        // Scales and rounds, so 0.466 gives 119, and L*50 grey becomes (119, 119, 119).
        return (int) Math.round(v * 255);
    }

    /**
     * 0-255 转两位十六进制，如 10 → "0A"
     */
    public static String byteToHex(int b) {
        // Masking keeps the low 8 bits, so 256 prints "00" and -1 prints "FF".
        return String.format("%02X", b & 0xFF);
    }

    /**
     * 是否深色（亮度 0.299R + 0.587G + 0.114B 小于 128），深色上用白字
     */
    public static boolean isDeep(int[] rgb) {
        // Weighted luma. (119, 119, 119) gives 119, which counts as deep, while (255, 255, 255)
        // gives 255, which does not.
        return 0.299 * rgb[0] + 0.587 * rgb[1] + 0.114 * rgb[2] < 128;
    }

    /**
     * ΔE*ab（CIE 1976）
     */
    public static double dEab(double dL, double da, double db) {
        return Math.sqrt(dL * dL + da * da + db * db);
    }

    /**
     * ΔE00（CIEDE2000），kL kC kH 为权重因子
     */
    public static double dE00(double L1, double a1, double b1, double L2, double a2, double b2,
                              double kL, double kC, double kH) {
        double C1 = Math.sqrt(a1 * a1 + b1 * b1);
        double C2 = Math.sqrt(a2 * a2 + b2 * b2);
        double C7 = Math.pow((C1 + C2) / 2, 7);
        // G raises a* for low-chroma pairs and drops to almost 0 when the mean chroma is far above
        // 25.
        double G = 0.5 * (1 - Math.sqrt(C7 / (C7 + Math.pow(25, 7))));
        double a1p = (1 + G) * a1;
        double a2p = (1 + G) * a2;
        double C1p = Math.sqrt(a1p * a1p + b1 * b1);
        double C2p = Math.sqrt(a2p * a2p + b2 * b2);
        double h1p = hue(a1p, b1);
        double h2p = hue(a2p, b2);

        double dLp = L2 - L1;
        double dCp = C2p - C1p;
        double dhp;
        // If either adjusted chroma is 0, the hue has no meaning and the hue difference is taken
        // as 0.
        if (C1p * C2p == 0) {
            dhp = 0;
        } else if (Math.abs(h2p - h1p) <= 180) {
            dhp = h2p - h1p;
        } else if (h2p - h1p > 180) {
            dhp = h2p - h1p - 360;
        } else {
            dhp = h2p - h1p + 360;
        }
        // Converts the hue angle difference into a chroma-weighted distance.
        double dHp = 2 * Math.sqrt(C1p * C2p) * Math.sin(Math.toRadians(dhp / 2));

        double Lbp = (L1 + L2) / 2;
        double Cbp = (C1p + C2p) / 2;
        double hbp;
        if (C1p * C2p == 0) {
            // When a chroma is 0, hue() returned 0 for that sample, so the sum equals the other
            // sample's hue.
            hbp = h1p + h2p;
        } else if (Math.abs(h1p - h2p) <= 180) {
            hbp = (h1p + h2p) / 2;
        } else if (h1p + h2p < 360) {
            hbp = (h1p + h2p + 360) / 2;
        } else {
            hbp = (h1p + h2p - 360) / 2;
        }

        // T and the S terms scale the lightness, chroma and hue parts. SL is 1 at mean L* = 50.
        double T = 1 - 0.17 * Math.cos(Math.toRadians(hbp - 30))
                + 0.24 * Math.cos(Math.toRadians(2 * hbp))
                + 0.32 * Math.cos(Math.toRadians(3 * hbp + 6))
                - 0.20 * Math.cos(Math.toRadians(4 * hbp - 63));
        double dTheta = 30 * Math.exp(-Math.pow((hbp - 275) / 25, 2));
        double Cbp7 = Math.pow(Cbp, 7);
        double RC = 2 * Math.sqrt(Cbp7 / (Cbp7 + Math.pow(25, 7)));
        double L50 = (Lbp - 50) * (Lbp - 50);
        double SL = 1 + 0.015 * L50 / Math.sqrt(20 + L50);
        double SC = 1 + 0.045 * Cbp;
        double SH = 1 + 0.015 * Cbp * T;
        // Rotation term that couples chroma and hue differences, mainly near a mean hue of 275
        // degrees.
        double RT = -Math.sin(Math.toRadians(2 * dTheta)) * RC;

        double l = dLp / (kL * SL);
        double c = dCp / (kC * SC);
        double h = dHp / (kH * SH);
        // Identical inputs give 0. kL, kC and kH divide their terms, so a weight of 0 divides by
        // zero.
        return Math.sqrt(l * l + c * c + h * h + RT * c * h);
    }

    /**
     * 色相角，0-360 度
     */
    private static double hue(double a, double b) {
        // A neutral colour gets hue 0 rather than the atan2 result.
        if (a == 0 && b == 0) return 0;
        double h = Math.toDegrees(Math.atan2(b, a));
        return h < 0 ? h + 360 : h;
    }

    /**
     * 单项差值（标准 - 样品）的容差结果：在容差内显示“合格”，否则显示偏向
     *
     * @param index 0 L*，1 a*，2 b*
     */
    public static void setTextViewDifferenceResult(TextView textView, float difference, ToleranceBean toleranceBean, int index) {
        float tolerance;
        String direction;
        if (index == 0) {
            tolerance = toleranceBean.getL();
            // A positive difference picks the first label and a zero or negative one the second.
            // Any index other than 0 or 1 is treated as b*.
            direction = difference > 0 ? "偏暗" : "偏亮";
        } else if (index == 1) {
            tolerance = toleranceBean.getA();
            direction = difference > 0 ? "偏绿" : "偏红";
        } else {
            tolerance = toleranceBean.getB();
            direction = difference > 0 ? "偏蓝" : "偏黄";
        }
        // The limit is inclusive, so a difference of -1.0 against a tolerance of 1.0 passes and
        // shows "合格".
        boolean pass = Math.abs(difference) <= tolerance;
        textView.setText(pass ? "合格" : direction);
        setResultColor(textView, pass);
    }

    /**
     * 显示 ΔE*ab 及是否在容差内，参数为 标准 - 样品 的差值
     */
    public static void setdEab(TextView textView, float dL, float da, float db, ToleranceBean toleranceBean) {
        double dE = dEab(dL, da, db);
        // The inclusive comparison uses the dEab limit. For example, differences of 3, 4 and 0
        // give 5.00, which passes a limit of 5.
        boolean pass = dE <= toleranceBean.getdEab();
        textView.setText(String.format("dE*ab=%.2f %s", dE, pass ? "合格" : "不合格"));
        setResultColor(textView, pass);
    }

    /**
     * 显示 ΔE00 及是否在容差内
     */
    public static void setdE00(TextView textView, float L1, float a1, float b1, float L2, float a2, float b2,
                               ToleranceBean toleranceBean, float kL, float kC, float kH) {
        double dE = dE00(L1, a1, b1, L2, a2, b2, kL, kC, kH);
        // Compares against de00 with the weights passed in. A tolerance of 0 passes only identical
        // colours.
        boolean pass = dE <= toleranceBean.getDe00();
        textView.setText(String.format("dE*00=%.2f %s", dE, pass ? "合格" : "不合格"));
        setResultColor(textView, pass);
    }

    private static void setResultColor(TextView textView, boolean pass) {
        textView.setTextColor(textView.getResources().getColor(pass ? R.color.colormeter_pass : R.color.colormeter_fail));
    }
}
