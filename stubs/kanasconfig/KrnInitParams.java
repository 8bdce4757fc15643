package kanasconfig;

/** Stand-in for the Kanas analytics SDK (not served): the SDK's start parameters, none set here. */
public class KrnInitParams {
}
