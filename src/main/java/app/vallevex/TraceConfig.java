/*
 * Holds tracing switches, a level mask, a sample rate and a token list, copied once from a Builder
 * whose setters chain. flagF and sampleRate stay mutable after construction.
 */
package app.vallevex;

import java.util.List;

public class TraceConfig {
  /**
   * Defaults to 63 in the Builder.
   */
  public final int mask;
  /**
   * The list reference from the Builder is kept as is. MmapTracer masks up to 20 characters after
   * the first occurrence of each token.
   */
  public final List<String> tokens;
  public final boolean flagB;
  /**
   * Makes MmapTracer use ValleVexBufferV2.
   */
  public final boolean flagC;
  /**
   * Makes MmapTracer call finish() on each entry after writing it.
   */
  public final boolean flagD;
  /**
   * Makes MmapTracer start the second handler thread with OptHandlerCallback.
   */
  public final boolean flagE;
  public boolean flagF; // 非法字符检查 默认关闭
  /**
   * ValleVexWriter checks this before flagK, so it wins when both are set.
   */
  public final boolean flagG; // 使用 EncryptingMmapWriter 且采用 512000 字节 buffer
  public final boolean flagK; // 使用 MmapTracer
  /**
   * ValleVexWriter.log then skips the tracer but still passes the entry to the log interceptor.
   */
  public final boolean flagL; // no write file
  /**
   * Boxed Double; setSampleRate autoboxes its primitive argument.
   */
  public Double sampleRate = 1.0D;

  public TraceConfig(TraceConfig.Builder builder) {
    this.flagB = builder.flagB;
    this.flagG = builder.flagG;
    this.mask = builder.mask;
    this.flagE = builder.flagE;
    this.flagD = builder.flagD;
    this.flagC = builder.flagC;
    this.flagL = builder.flagL;
    this.flagK = builder.flagK;
    this.sampleRate = builder.sampleRate;
    this.tokens = builder.tokens;
    this.flagF = builder.flagF;
  }

  public static class Builder {
    /**
     * Every switch defaults to off; flagI and flagM have no setter and are not copied into
     * TraceConfig.
     */
    public boolean flagB = false;
    public boolean flagG = false;
    public boolean flagE = false;
    public boolean flagD = false;
    public boolean flagC = false;
    public boolean flagL = false;
    public boolean flagK = false;
    public Double sampleRate = 1.D;
    public boolean flagI = false; // not used
    public int mask = 63;
    public boolean flagM = false; // not used
    public List<String> tokens;
    public boolean flagF = false; // 是否检查token

    public TraceConfig.Builder setFlagB(boolean flagB) {
      this.flagB = flagB;
      return this;
    }

    public TraceConfig.Builder setFlagG(boolean flagG) {
      this.flagG = flagG;
      return this;
    }

    public TraceConfig.Builder setFlagC(boolean flagC) {
      this.flagC = flagC;
      return this;
    }
    public TraceConfig.Builder setSampleRate(double sampleRate) {
      this.sampleRate = sampleRate;
      return this;
    }

    public TraceConfig.Builder setMask(int mask) {
      this.mask = mask;
      return this;
    }

    public TraceConfig build() {
      return new TraceConfig(this);
    }

    public Builder setFlagF(boolean flagF) {
      this.flagF = flagF;
      return this;
    }

    public Builder setFlagD(boolean flagD) {
      this.flagD = flagD;
      return this;
    }

    public Builder setFlagK(boolean flagK) {
      this.flagK = flagK;
      return this;
    }

    public Builder setFlagE(boolean flagE) {
      this.flagE = flagE;
      return this;
    }

    public Builder setFlagL(boolean flagL) {
      this.flagL = flagL;
      return this;
    }

    public Builder setTokens(List<String> tokens2) {
      this.tokens = tokens2;
      return this;
    }
  }
}
