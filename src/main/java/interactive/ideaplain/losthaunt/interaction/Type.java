/*
 * Whether a message's requirement or reward targets info, item or neither.
 */
package interactive.ideaplain.losthaunt.interaction;

public enum Type {
    info,
    item,
    not_set
}
