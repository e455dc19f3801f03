// Stand-in for Branch's link properties: an empty holder, since no server supplies any.
package io.branch.referral.util;

public class LinkProperties {
}
