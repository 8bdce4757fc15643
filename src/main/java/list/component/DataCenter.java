package list.component;

/** The shared data of one component list page, handed to its components as "COMPONENT_MODULE". */
public class DataCenter {
}
