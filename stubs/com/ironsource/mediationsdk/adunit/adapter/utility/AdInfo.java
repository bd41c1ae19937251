// Stand-in for the ironSource mediation SDK's ad info (see IronSource): what the network tells of a filled ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {
	private final String auctionId;
	private final String adUnit;
	private final String country;
	private final String ab;
	private final String segmentName;
	private final String adNetwork;
	private final String instanceName;
	private final String instanceId;
	private final Double revenue;
	private final String precision;

	public AdInfo(String auctionId, String adUnit, String country, String ab, String segmentName, String adNetwork,
			String instanceName, String instanceId, Double revenue, String precision) {
		this.auctionId = auctionId;
		this.adUnit = adUnit;
		this.country = country;
		this.ab = ab;
		this.segmentName = segmentName;
		this.adNetwork = adNetwork;
		this.instanceName = instanceName;
		this.instanceId = instanceId;
		this.revenue = revenue;
		this.precision = precision;
	}

	public String getAuctionId() {
		return auctionId;
	}

	public String getAdUnit() {
		return adUnit;
	}

	public String getCountry() {
		return country;
	}

	public String getAb() {
		return ab;
	}

	public String getSegmentName() {
		return segmentName;
	}

	public String getAdNetwork() {
		return adNetwork;
	}

	public String getInstanceName() {
		return instanceName;
	}

	public String getInstanceId() {
		return instanceId;
	}

	public Double getRevenue() {
		return revenue;
	}

	public String getPrecision() {
		return precision;
	}
}
