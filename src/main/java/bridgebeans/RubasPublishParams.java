package bridgebeans;

/**
 * Params of tool.publishRubas: the event, its payload and token.
 */
public class RubasPublishParams {
    public String event;
    public String payload;
    public String token;
}
