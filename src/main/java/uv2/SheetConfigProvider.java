package uv2;

/** What a sheet fragment's host may configure it with. */
public interface SheetConfigProvider {
}
