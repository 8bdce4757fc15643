package app.feed.model;

public interface TabInfo {

	// 在定义接口的时候，默认的就都是 public static final
	// 在定义的抽象方法的时候，默认的都是 public abstract
	// 不用写

	@androidx.annotation.NonNull
	String getName();

	/**
	 * Unlike getName, getRoute and getIndex carry no androidx.annotation.NonNull.
	 */
	String getRoute();

	int getIndex();
}
