package app.xss

/**
 * Remote setting "yoda_url_xss_feature_open_in_white_host".
 */
class WhiteHostConfig
