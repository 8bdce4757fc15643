package vipmodel;

/**
 * The VIP info of the start-up config ("userCoronaVipInfo").
 */
public class VipInfo extends FmpTracker {
}
