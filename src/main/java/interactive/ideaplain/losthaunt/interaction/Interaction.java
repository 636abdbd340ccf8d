package interactive.ideaplain.losthaunt.interaction;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog state machine: messages are grouped by level, and within a level the flow number picks
 * which messages qualify.
 */
public class Interaction {
    protected ArrayList messages = new ArrayList<>();
    private ArrayList currentLvlMessages;
    private final InteractionDebug debug;
    private int currentMessageIndex;
    private boolean justStarted;
    protected int interactionFlow;
    private Message currentMessage;
    protected int interactionLevel;
    private boolean paused;
    private final Interactable owner;

    public Interaction(Interactable owner) {
        this.owner = owner;
        debug = new InteractionDebug();
    }

    /**
     * A message qualifies only when its flow equals the current flow exactly.
     */
    private boolean checkFlow(int expected) {
        return interactionFlow == expected;
    }

    //takeRequirement decides if the list is allowed to be altered
    private boolean checkInventory(final Type type, final boolean oppositeToRequirement, final boolean takeRequirement, final String dataWanted, final List dataList) {
        // Passes when the list holds the data, or, with oppositeToRequirement, when it lacks it.
        boolean passed = true;

        boolean contained = dataList.contains(dataWanted);

        //check if opposite is false and within the list,
        //OR (x-or) check if opposite is true and not within the list,
        //if true, the message could be presented
        //else, it's not for the current stage
        if ((oppositeToRequirement && contained) || (!oppositeToRequirement && !contained)) {
            passed = false;
        } else {
            //if the message requires certain "requirement" and
            //is allowed to alter the list (from interaction's perspective),
            //remove the requirement, in case there's duplicate elsewhere,
            //only remove the first one
            if (takeRequirement) {
                // List.remove takes out only the first equal element, so one duplicate copy stays
                // behind.
                dataList.remove(dataWanted);

                owner.onRequirementTaken(dataWanted, type);
            }
        }

        return passed;
    }

    private boolean checkRequirements(final Message message, final List info, final List item) {
        final Type type = message.getRequirementType();
        final boolean oppositeToRequirement = message.isOppositeToRequirement();
        final boolean takeRequirement = message.isTakeRequirement();

        //ready the data needed for the test
        final String dataWanted = message.getRequirementData();
        final List dataList;
        // Any requirement type other than info or item means no test at all.
        if (type == Type.info) {
            dataList = info;
        } else if (type == Type.item) {
            dataList = item;
        } else {
            //no requirement set, the message always qualifies
            return true;
        }

        return checkInventory(type, oppositeToRequirement, takeRequirement, dataWanted, dataList);
    }

    private void executeControl(final Message message) {
        if (message.getControl() == Control.not_set) {
            return;
        }

        switch (message.getControl()) {
            case inc_flow:
                interactionFlow++;
                break;
            case dec_flow:
                // Clamped so a dec_flow at flow 0 stays at 0 rather than going negative.
                interactionFlow = Math.max(interactionFlow - 1, 0);
                break;
            case reset_flow:
                interactionFlow = 0;
                break;
            case inc_lvl:
                interactionLevel++;
                break;
            case dec_lvl:
                interactionLevel = Math.max(interactionLevel - 1, 0);
                break;
            case reset_lvl:
                interactionLevel = 0;
                break;
        }

        // Only level controls notify the owner; flow changes are silent.
        final Control control = message.getControl();
        if (control == Control.inc_lvl || control == Control.dec_lvl || control == Control.reset_lvl) {
            owner.onLevelChanged(getInteractionLevel());
        }
    }

    /**
     * The reward is appended even when the list already holds it, so duplicates build up.
     */
    private void executeReward(final Message message, final List info, final List item) {
        final String rewardData = message.getRewardData();
        Type rewardType = null;
        switch (message.getRewardType()) {
            case info:
                info.add(rewardData);
                rewardType = Type.info;
                break;
            case item:
                item.add(rewardData);
                rewardType = Type.item;
                break;
        }

        if (rewardType != null) {
            owner.onRewardAdded(rewardData, rewardType);
        }
    }

    /**
     * Throws IndexOutOfBoundsException if the level is past getMaxLevel; callers check that first.
     */
    private void resetLvl() {
        setCurrentMessageIndex(0);
        setInteractionFlow(0);
        currentLvlMessages = (ArrayList) messages.get(getInteractionLevel());
    }

    private void setJustStarted(boolean justStarted) {
        this.justStarted = justStarted;
    }

    private void setPaused(boolean paused) {
        this.paused = paused;
    }


    //api
    protected void addLevel(ArrayList messages) {
        this.messages.add(messages);
    }

    public Message getCurrentMessage() {
        return currentMessage;
    }

    public int getInteractionLevel() {
        return interactionLevel;
    }

    /**
     * Returns -1 when no level is loaded, so startInteraction then skips resetLvl.
     */
    public int getMaxLevel() {
        return messages.size() - 1;
    }

    public boolean isJustStarted() {
        return justStarted;
    }

    //return the status of interaction,
    //if it's paused, and waiting for it to be restarted
    //then it's true
    public boolean isPaused() {
        return paused;
    }

    public boolean nextMessage(final List info, final List item) {
        // Before startInteraction, or with null lists, this shows the shared debug message and
        // returns false.
        if (messages.isEmpty() || currentLvlMessages == null || currentLvlMessages.isEmpty() || info == null || item == null) {
            //expose the state as a debug message
            StringBuilder sb = new StringBuilder();
            sb.append("dialogs.size: ").append(messages.size()).append("; ");

            if (currentLvlMessages != null) {
                sb.append("currentLvlDialogs.size: ").append(currentLvlMessages.size()).append("; ");
            } else {
                sb.append("currentLvlDialogs: null; ");
            }

            sb.append("info: ").append(info).append("; ");
            sb.append("item: ").append(item).append("; ");
            debug.setMessage("DEBUG", sb.toString());
            setCurrentMessage(debug.getMessage());
            return false;
        }

        while (true) {
            // A paused interaction yields nothing until startInteraction clears the pause.
            if (isPaused() || currentMessageIndex >= currentLvlMessages.size()) break;

            // The index advances past every message tested, so a skipped message is not retried
            // until the index goes back to 0.
            final Message message = (Message) currentLvlMessages.get(currentMessageIndex++);
            // Control runs before the reward, so a level change never blocks this message's own
            // reward.
            if (checkFlow(message.getFlow()) && checkRequirements(message, info, item)) {
                setCurrentMessage(message);

                executeControl(message);
                executeReward(message, info, item);

                setPaused(message.isPauseInteraction());

                owner.onNextMessage(message);
                if (isJustStarted()) {
                    setJustStarted(false);
                }
                return true;
            }

            //in case it's just started
            //wrap index to 0 to allow wrapping interactions
            if (isJustStarted() && currentMessageIndex >= currentLvlMessages.size()) {
                setCurrentMessageIndex(0);
                setJustStarted(false);
            }
        }

        return false;
    }

    /**
     * A negative selection becomes flow 0; the value itself is the next flow to match.
     */
    public void selectResponse(final int selectedResponse) {
        setInteractionFlow(Math.max(selectedResponse, 0));
    }

    //api
    public void setCurrentMessage(Message currentMessage) {
        this.currentMessage = currentMessage;
    }

    //api
    public void setCurrentMessageIndex(int index) {
        this.currentMessageIndex = index;
    }

    //api
    public void setInteractionFlow(int interactionFlow) {
        this.interactionFlow = interactionFlow;
    }

    //api
    public void setInteractionLevel(int interactionLevel) {
        this.interactionLevel = interactionLevel;
    }

    //api
    public void startInteraction() {
        setJustStarted(true);
        // A level past the last loaded one leaves the interaction without resetting the index or
        // the message list.
        if (getInteractionLevel() <= getMaxLevel()) {
            if (isPaused()) {
                setPaused(false);
                //ketika dijeda, bisa jadi kita lagi
                //di tengah-tengah dialog, dan pengen dilanjutin
                //ketimbang ngulang dari awal?
                //tapi kalau udah sampe akhir, yau reset
                if (currentMessageIndex < currentLvlMessages.size()) return;
            }
            resetLvl();
        }
    }
}
