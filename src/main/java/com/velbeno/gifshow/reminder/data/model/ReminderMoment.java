package com.velbeno.gifshow.reminder.data.model;

/**
 * A moment shown in the reminder (notice) list.
 */
public class ReminderMoment {
}
