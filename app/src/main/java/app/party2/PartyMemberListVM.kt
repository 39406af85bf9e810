package app.party2

/** The party member list's view model, under the name its refresh and paging jobs use. */
typealias PartyMemberListVM = PartyMemberListViewModel

/** The party member list page, under the name its user-info and location jobs use. */
typealias PartyMemberListPage = PartyMemberListFragment
