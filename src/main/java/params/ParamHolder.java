/*
 * Holds a ParamMap. The no-argument constructor supplies an empty one, while passing null leaves
 * params null.
 */
package params;

public final class ParamHolder {

    public ParamMap params;

    public ParamHolder() {
        this(new ParamMap());
    }

    public ParamHolder(ParamMap params) {
        if (params != null) {
            this.params = params;
        }
    }
}
