/*
 * Rolls a random event for a player score. About half of the calls pick one of five groups at
 * random and ask the repository for an event in that group, passing how far the score lies from
 * 600. Otherwise, or when nothing is found, the result is null; a found event is logged.
 */
package app.game.event;

import app.log.Logger;

import java.util.Random;

import app.database.EventRepository;

public class EventGenerator {

    private final int maxOptions = 5;
    private EventRepository eventRepository;

    public EventGenerator(EventRepository eventRepository){
        this.eventRepository = eventRepository;
    }

    // distance of the score from 600, relative to 600
    private float proximityScore(int score){
        int x = 600 - score;

        // Example: a score of 300 or 900 gives 0.5, 600 gives 0, and 1500 gives 1.5, so the value
        // is not capped at 1.
        float y = Math.abs(x)/600f;

        return y;
    }

    public EventPojo generate(int score) {
        EventPojo eventPojo = null;
        final float eventChance = nextChance();
        if (eventChance > .5) {
            String eventGroup = randomEventGroup();
            final float proximityScore = proximityScore(score);
            eventPojo = eventRepository.pickRandomEvent(eventGroup, proximityScore);
        }
        if (eventPojo != null){
            Logger.log("event %s", eventPojo.toString());
        }
        return eventPojo;
    }


    float nextChance(){
        return new Random().nextFloat();
    }

    String randomEventGroup(){
        // nextInt(5) yields 0 to 4, one value per group, each equally likely.
        int random = new Random().nextInt(maxOptions);
        switch (random){
            case 0:
                return "Sponsor";
            case 1:
                return "Academy";
            case 2:
                return "Mentor";
            case 3:
                return "Sparing_Partner";
            case 4:
                return "Familiar_Person";
            default:
                return "";
        }
    }
}
