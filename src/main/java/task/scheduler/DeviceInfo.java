package task.scheduler;

/** The phone's level as the scheduler reports it: score, percentile and whether it is a low phone. */
public final class DeviceInfo {
  private final float score;
  private final int percent;
  private final boolean lowPhone;

  public DeviceInfo(float score, int percent, boolean lowPhone) {
    this.score = score;
    this.percent = percent;
    this.lowPhone = lowPhone;
  }

  public float getScore() {
    return score;
  }

  public int getPercent() {
    return percent;
  }

  public boolean isLowPhone() {
    return lowPhone;
  }
}
