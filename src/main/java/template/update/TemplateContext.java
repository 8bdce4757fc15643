package template.update;

/** The template a log line is about (TemplateLog takes it and writes nothing); no member is read. */
public class TemplateContext {
}
