package calrario.tree;

/**
 * Identifies one node of a CalraRio tree (CalraRioNode.getId).
 */
public interface NodeId {
}
