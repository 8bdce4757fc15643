package token;

/** A pre-issued upload token; upload callbacks name the token they belong to. */
public class RickonToken {
    public String token;
}
