/*
 * Holds one parsed dialogue line: the speaker name and text, the flow value it must match, an
 * optional info or item requirement, a reward, a control action, a pause flag and the response
 * choices. Interaction reads these fields to decide whether the line fits the current flow and
 * inventory, and what to change after showing it.
 */
package interactive.ideaplain.losthaunt.interaction;

import java.util.ArrayList;

public class Message {

    private Control control;
    /**
     * The message is eligible only when this value equals the interaction's current flow.
     */
    private int flow;
    private boolean pauseInteraction;
    /**
     * When the requirement check passes, one copy of the required entry is removed from the
     * inventory list.
     */
    private boolean takeRequirement;
    /**
     * When true, the message qualifies only if the required entry is absent from the list.
     */
    private boolean oppositeToRequirement;
    private String name;
    private String text;
    private String requirementData;
    private String rewardData;
    private Type requirementType;
    private Type rewardType;
    /**
     * Starts empty and is returned by reference, so Loader fills it in place, and a line with no
     * response field keeps zero responses.
     */
    private ArrayList<String> responseSelections = new ArrayList<>();

    /**
     * Control, requirement and reward start as not_set, so a line with few fields has no
     * requirement, reward or control effect. Flow defaults to 0 and the flags default to false.
     */
    public Message() {
        setControl(Control.not_set);
        setRequirementType(Type.not_set);
        setRewardType(Type.not_set);
    }

    public Control getControl() {
        return control;
    }

    public int getFlow() {
        return flow;
    }

    public String getName() {
        return name;
    }

    public String getRequirementData() {
        return requirementData;
    }

    public Type getRequirementType() {
        return requirementType;
    }

    public ArrayList<String> getResponseSelections() {
        return responseSelections;
    }

    public String getRewardData() {
        return rewardData;
    }

    public Type getRewardType() {
        return rewardType;
    }

    public String getText() {
        return text;
    }

    /**
     * A name that starts with "!" after trimming marks the line as hidden; this requires a
     * non-null name.
     */
    public boolean isDisplayable() {
        return !name.strip().startsWith("!");
    }

    public boolean isOppositeToRequirement() {
        return oppositeToRequirement;
    }

    public boolean isPauseInteraction() {
        return pauseInteraction;
    }

    public boolean isTakeRequirement() {
        return takeRequirement;
    }

    public int responseSize() {
        return responseSelections.size();
    }

    public void setControl(Control control) {
        this.control = control;
    }

    public void setFlow(int flow) {
        this.flow = flow;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOppositeToRequirement(boolean oppositeToRequirement) {
        this.oppositeToRequirement = oppositeToRequirement;
    }

    public void setPauseInteraction(boolean pauseInteraction) {
        this.pauseInteraction = pauseInteraction;
    }

    public void setRequirementData(String requirementData) {
        this.requirementData = requirementData;
    }

    public void setRequirementType(Type requirementType) {
        this.requirementType = requirementType;
    }

    public void setRewardData(String rewardData) {
        this.rewardData = rewardData;
    }

    public void setRewardType(Type rewardType) {
        this.rewardType = rewardType;
    }

    public void setTakeRequirement(boolean takeRequirement) {
        this.takeRequirement = takeRequirement;
    }

    public void setText(String text) {
        this.text = text;
    }
}
