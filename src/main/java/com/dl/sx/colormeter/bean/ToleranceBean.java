/*
 * Mutable holder for ten float tolerance limits. BluetoothManager scales each by 100 into two
 * bytes of the 0x06 payload, in the order L, a, b, dEab, C, H, dEch, de00, dEcmc, dE94. ColorUtils
 * checks differences against L, a, b, dEab and de00, where a value equal to the limit passes.
 */
package com.dl.sx.colormeter.bean;

/**
 * 容差：ΔL*、Δa*、Δb*、ΔE*ab、ΔC*、ΔH*、ΔE*ch、ΔE00、ΔEcmc、ΔE94
 */
public class ToleranceBean {

    /**
     * Values are sent in hundredths, so 1.25 goes to the device as 125. A limit of 0 passes only
     * an exact zero difference.
     */
    private float L;
    private float a;
    private float b;
    private float dEab;
    private float C;
    private float H;
    private float dEch;
    private float de00;
    private float dEcmc;
    private float dE94;

    public float getL() {
        return L;
    }

    public void setL(float l) {
        L = l;
    }

    public float getA() {
        return a;
    }

    public void setA(float a) {
        this.a = a;
    }

    public float getB() {
        return b;
    }

    public void setB(float b) {
        this.b = b;
    }

    public float getdEab() {
        return dEab;
    }

    public void setdEab(float dEab) {
        this.dEab = dEab;
    }

    public float getC() {
        return C;
    }

    public void setC(float c) {
        C = c;
    }

    public float getH() {
        return H;
    }

    public void setH(float h) {
        H = h;
    }

    public float getdEch() {
        return dEch;
    }

    public void setdEch(float dEch) {
        this.dEch = dEch;
    }

    public float getDe00() {
        return de00;
    }

    public void setDe00(float de00) {
        this.de00 = de00;
    }

    public float getdEcmc() {
        return dEcmc;
    }

    public void setdEcmc(float dEcmc) {
        this.dEcmc = dEcmc;
    }

    public float getdE94() {
        return dE94;
    }

    public void setdE94(float dE94) {
        this.dE94 = dE94;
    }
}
