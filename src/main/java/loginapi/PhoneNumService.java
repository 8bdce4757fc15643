package loginapi;

/**
 * The carrier service that pre-fetches the device's phone number for one-key login. The app
 * registers none, so the pre-fetched phone-number dialog is not offered.
 */
public interface PhoneNumService {
}
