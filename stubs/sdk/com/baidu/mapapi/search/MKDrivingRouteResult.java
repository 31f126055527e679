/* Stand-in for the Baidu Map SDK 2.x (outside SDK, no registry serves it): only the members the app calls. */
package com.baidu.mapapi.search;

public class MKDrivingRouteResult {
	private final MKPlanNode start;
	private final MKPlanNode end;
	private final MKRoutePlan plan;
	private final MKRouteAddrResult addrResult = new MKRouteAddrResult();

	MKDrivingRouteResult(MKPlanNode start, MKPlanNode end) {
		this.start = start;
		this.end = end;
		this.plan = new MKRoutePlan(new MKRoute(start.pt, end.pt));
	}

	public MKRoutePlan getPlan(int index) {
		if (index != 0) {
			throw new IndexOutOfBoundsException();
		}
		return plan;
	}

	public int getNumPlan() {
		return 1;
	}

	public MKPlanNode getStart() {
		return start;
	}

	public MKPlanNode getEnd() {
		return end;
	}

	public MKRouteAddrResult getAddrResult() {
		return addrResult;
	}
}
