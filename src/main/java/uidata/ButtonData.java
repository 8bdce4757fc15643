package uidata;

/** The data of a button; Kanas' location profile takes its text form as the district. */
public class ButtonData {
}
