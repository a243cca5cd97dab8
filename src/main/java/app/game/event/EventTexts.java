/*
 * Builds localized texts for events from Android string resources. A title and body for an
 * EventPojo are chosen by its group, and a headline and description for an EventOutcome by its
 * flags and values. All methods are static, need a Context for resource lookup, and switch on the
 * group strings that EventGenerator produces. textTitle and textBody return an empty string for
 * groups they do not list.
 */
package app.game.event;

import android.content.Context;

import eu.ralberex.tennisplayerbeta.R;

public abstract class EventTexts {

    public static String describeOutcome(EventOutcome eventOutcome, Context context) {
        String group = eventOutcome.getEventGroup();
        String description = "";
        // Only Familiar_Person and Sponsor get an opening sentence; other groups start directly
        // with the resource lines. A null group throws NullPointerException from the string
        // switch.
        switch (group) {
            case "Familiar_Person":
                if (eventOutcome.isPositive()) {
                    description = context.getString(R.string.familiar_person_was_good_guy) +
                            context.getString(R.string._space);
                } else {
                    description = context.getString(R.string.familiar_person_was_bad_guy) +
                            context.getString(R.string._space);
                }
                break;
            case "Sponsor":
                // The event name fills the format argument of the sponsor sentence.
                description = context.getString(R.string.sponsor_pays_off, eventOutcome.getEventName()) +
                        context.getString(R.string._space);
                break;
        }
        if (eventOutcome.isExpAffected()) {
            // Experience text appears only for positive outcomes, that is, ones without injury, so
            // an injured outcome's experience goes unmentioned.
            if (eventOutcome.isPositive()) {
                description += context.getString(R.string.you_have_gained_exp, eventOutcome.getExp()) +
                        context.getString(R.string._space);
            }
        }
        if (eventOutcome.isMoneyAffected()) {
            if (eventOutcome.isPositive()) {
                description += context.getString(R.string.you_have_gained_money, eventOutcome.getMoney());
            } else {
                description += context.getString(R.string.you_have_lost_money, eventOutcome.getMoney());
            }
        }
        if (eventOutcome.hasInjured()) {
            // The week count selects the plural form of the injury message.
            description += context.getResources().getQuantityString(
                    R.plurals.you_have_injured, eventOutcome.getInjuredWeeks());
        }
        return description;
    }

    public static String outcomeHeadline(EventOutcome eventOutcome, Context context) {
        // The headline follows positivity alone: good news without an injury, bad news with one.
        if (eventOutcome.isPositive()) {
            return context.getString(R.string.good_news);
        } else {
            return context.getString(R.string.bad_news);
        }
    }

    public static String textBody(EventPojo event, Context context) {
        String group = event.getGroup();
        String textBody = "";
        // Group names must match the case labels exactly; any other group leaves the body empty.
        switch (group) {
            case "Sponsor":
                textBody = context.getString(R.string.sponsor_text_body);
                break;
            case "Academy":
                textBody = context.getString(R.string.academy_text_body);
                break;
            case "Mentor":
                textBody = context.getString(R.string.mentor_text_body);
                break;
            case "Familiar_Person":
                textBody = context.getString(R.string.familiar_person_text_body);
                break;
            case "Sparing_Partner":
                textBody = context.getString(R.string.sparing_partner_text_body);
                break;
        }
        return textBody;
    }

    public static String textTitle(EventPojo event, Context context) {
        String group = event.getGroup();

        String textTitle = "";
        // Uses the same group mapping as textBody, and returns an empty title for groups it does
        // not list.
        switch (group) {
            case "Sponsor":
                textTitle = context.getString(R.string.sponsor_text_title);
                break;
            case "Academy":
                textTitle = context.getString(R.string.academy_text_title);
                break;
            case "Mentor":
                textTitle = context.getString(R.string.mentor_text_title);
                break;
            case "Familiar_Person":
                textTitle = context.getString(R.string.familiar_person_text_title);
                break;
            case "Sparing_Partner":
                textTitle = context.getString(R.string.sparing_partner_text_title);
                break;
        }
        return textTitle;
    }
}
