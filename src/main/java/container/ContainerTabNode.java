package container;

/**
 * A tab-tree node that holds child tabs (app.tab.TabNode.asContainerTab); its state is what a
 * calrario.tree.StateHolder prints.
 */
public abstract class ContainerTabNode {
}
