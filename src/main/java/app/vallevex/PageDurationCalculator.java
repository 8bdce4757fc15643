package app.vallevex;

import java.util.ArrayList;
import java.util.List;

/** Keeps up to 10 emptied entry batches of the writer thread for reuse. */
public class PageDurationCalculator {
  private static final PageDurationCalculator INSTANCE = new PageDurationCalculator();

  private final List<List<?>> pool = new ArrayList<>();

  public static PageDurationCalculator getInstance() {
    return INSTANCE;
  }

  public synchronized void recycle(List<?> list) {
    if (list != null && list.isEmpty() && pool.size() < 10) {
      pool.add(list);
    }
  }
}
