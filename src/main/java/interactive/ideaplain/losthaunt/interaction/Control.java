/*
 * Actions a message applies to its interaction's flow or level.
 */
package interactive.ideaplain.losthaunt.interaction;

public enum Control {
    not_set,
    inc_flow,
    dec_flow,
    reset_flow,
    inc_lvl,
    dec_lvl,
    reset_lvl
}
