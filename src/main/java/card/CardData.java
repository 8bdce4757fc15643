package card;

/**
 * The data of a card that a photo feed host makes a presenter for.
 */
public class CardData {
}
