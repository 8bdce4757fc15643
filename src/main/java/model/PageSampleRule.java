package model;

/** The share of a page's loads (by page name, or "default") that the jump-out tracker samples. */
public class PageSampleRule {
    private final String name;
    private final double sampleRate;

    public PageSampleRule(String name, double sampleRate) {
        this.name = name;
        this.sampleRate = sampleRate;
    }

    public String getName() {
        return name;
    }

    public double getSampleRate() {
        return sampleRate;
    }
}
