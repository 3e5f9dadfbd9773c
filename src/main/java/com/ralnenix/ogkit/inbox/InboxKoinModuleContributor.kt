package com.ralnenix.ogkit.inbox

import androidx.room.Room
import com.ralnenix.ogkit.base.koin.KoinModuleContributor
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.bind
import org.koin.dsl.module

public class InboxKoinModuleContributor : KoinModuleContributor {
    override fun module(): Module = module {
        single<InboxDatasource> {
            // The database is in memory, so inbox data lasts only as long as the process, and the
            // single definition lets every consumer share one instance.
            Room.inMemoryDatabaseBuilder(androidContext(), InboxDatabase::class.java)
                .build()
        }

        single<InboxRepository> { InboxRepository(get(), get()) }
        // The method reference binds to the singleton repository, so each new use case reads the
        // same repository state.
        factory<GetInboxConfigUseCase> { GetInboxConfigUseCase(get<InboxRepository>()::getConfig) }
        factory<GetInboxUiModelUseCase> { GetInboxUiModelUseCase(get<InboxRepository>()::getUiModel) }
        singleOf(::InboxRepositoryApi) bind InboxFeatureApi::class

        factory { ListInboxEventsUseCase(get()) }
    }
}
