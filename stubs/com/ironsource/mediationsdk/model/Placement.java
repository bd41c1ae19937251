// Stand-in for the ironSource mediation SDK's placement (see IronSource): the default rewarded placement.
package com.ironsource.mediationsdk.model;

public class Placement {
}
